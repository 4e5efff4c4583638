/*
 * Runs an interactive session: it launches the app through AppDriver, prints its screen, then
 * reads one command per line from standard input, calls the matching AppDriver method and prints
 * the screen again. An error from a command is printed and the loop goes on. The session ends on
 * quit, at end of input, or once the driver reports isEmpty, and each of these paths closes the
 * driver first. The shot command renders the current window's decor view to a PNG file.
 */
package com.app.buffzs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * The start command's driver (see README): starts the app under Robolectric against the backend
 * stand-in and reads commands from standard input, printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Running as a test gives the session the Robolectric Android environment; it blocks reading
     * standard input until quit or end of input.
     */
    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver();
        System.out.println("backend stand-in at " + app.server.url());
        app.launch();
        System.out.print(app.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        System.out.print("> ");
        System.out.flush();
        while ((line = in.readLine()) != null) {
            // The limit of 3 keeps the rest of the line whole as the last argument, so "type
            // et_content a b" passes "a b" as the text.
            String[] args = line.trim().split("\\s+", 3);
            try {
                switch (args[0]) {
                    // A blank line trims to "", and splitting it yields [""], so nothing runs and
                    // the screen is not reprinted.
                    case "":
                        break;
                    case "quit":
                        app.close();
                        return;
                    case "launch":
                        app.launch();
                        break;
                    case "screen":
                        // The screen itself is printed after the switch; this only settles for 100
                        // ms first.
                        app.settle(100);
                        break;
                    case "click":
                        app.click(args[1], args.length > 2 ? Integer.parseInt(args[2]) : 0);
                        break;
                    case "swipe":
                        app.swipe(args[1], args.length > 2 && args[2].equals("back"));
                        break;
                    case "tap":
                        // Tap text may hold spaces, so it is parsed from the raw line: "tap Clear
                        // cache #2" drops "tap" and splits on whitespace before '#' into ["Clear
                        // cache", "2"].
                        String[] tap = line.trim().substring(3).trim().split("\\s+#");
                        app.tap(tap[0], tap.length > 1 ? Integer.parseInt(tap[1]) : 0);
                        break;
                    case "scroll":
                        app.scrollToEnd(args[1], args.length > 2 ? Integer.parseInt(args[2]) : 0);
                        break;
                    case "install":
                        app.install(args[1]);
                        break;
                    case "pick":
                        app.pickPicture();
                        break;
                    case "rate":
                        app.rate(args[1], Float.parseFloat(args[2]));
                        break;
                    case "type":
                        app.type(args[1], args.length > 2 ? args[2] : "");
                        break;
                    case "back":
                        app.back();
                        break;
                    case "wait":
                        // With no argument the wait is 1500 ms.
                        app.settle(args.length > 1 ? Long.parseLong(args[1]) : 1500);
                        break;
                    case "shot":
                        shot(app.current().getWindow().getDecorView(), args[1]);
                        System.out.println("saved " + args[1]);
                        break;
                    default:
                        // Any unknown command word prints this usage line.
                        System.out.println("commands: screen, click ID [N], tap TEXT [#N], type ID TEXT, swipe ID [back], rate ID STARS, pick, scroll ID [N], install PACKAGE, back, wait [MS], launch, shot FILE.png, quit");
                }
            } catch (Exception e) {
                // A missing argument throws ArrayIndexOutOfBoundsException and a bad number
                // NumberFormatException; both land here, so one bad line never ends the session.
                System.out.println("error: " + e);
            }
            // Checked after every command, so a back that finishes the last activity ends the
            // session.
            if (app.isEmpty()) {
                System.out.println("(the app has closed)");
                app.close();
                return;
            }
            if (!args[0].isEmpty()) {
                System.out.print(app.screen());
            }
            System.out.print("> ");
            System.out.flush();
        }
        // Reached at end of input, for example when piped commands run out without quit.
        app.close();
    }

    /**
     * Renders the view into an ARGB bitmap and writes it as PNG; a width or height of 0 is raised
     * to 1 because Bitmap.createBitmap rejects zero sizes.
     */
    private static void shot(View view, String file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
