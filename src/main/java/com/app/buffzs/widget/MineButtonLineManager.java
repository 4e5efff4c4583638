/*
 * A LinearLayout that lays out a flat array of views in rows inside its inflated inner container.
 * Each row is a MineButtonLine holding up to line_size views and their int tags. ShowView cuts the
 * arrays into chunks of that size, adds each row to the container and appends it to LineList.
 * RemoveAllView empties the container and resets both collections. Every constructor inflates the
 * same layout and looks up the container, so linearLayout is set before ShowView can run.
 */
package com.app.buffzs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.app.buffzs.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MineButtonLineManager extends LinearLayout {
    private LinearLayout linearLayout;
    private ArrayList<MineButtonLine> LineList=new ArrayList<>();
    private HashMap<String,View> ALL_View=new HashMap<>();
    public static final int LINE_SIZE_2=2;
    public static final int LINE_SIZE_3=3;
    public static final int LINE_SIZE_4=4;
    public static final int LINE_SIZE_5=5;
    public interface MBLMListener{
        void callback(int position);
    }

    public MineButtonLineManager(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_mine_line_button_manager,this,true);
        linearLayout=findViewById(R.id.ll);
    }

    public MineButtonLineManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_mine_line_button_manager,this,true);
        linearLayout=findViewById(R.id.ll);
    }

    public MineButtonLineManager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_mine_line_button_manager,this,true);
        linearLayout=findViewById(R.id.ll);
    }

    public MineButtonLineManager(Context context, int[] drawable, String[] text, View.OnClickListener onClickListener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_mine_line_button_manager,this,true);
        linearLayout=findViewById(R.id.ll);

    }

    /**
     *
     * @param list  对应的View
     * @param tag 对应的标签
     * @param line_size 为LINE_SIZE_ ,顾名思义里面的数字是一行的个数
     * @param callback    回调函数
     * @return list 与 tag 长度不一致时返回 false
     */
    public boolean ShowView(Context context, View[] list, int[] tag, int line_size, MBLMListener callback) {
        // The two arrays must be the same length; a mismatch returns false before any row is
        // built.
        if(list.length!=tag.length)return false;
        // now and now_tag buffer the row being filled, and i is the next free slot in it.
        int len=line_size;
        View[] now=new View[len];
        int[] now_tag=new int[len];
        int i=0,v,k;
        for(k=0;k<len;k++){
            now[k]=null;
            now_tag[k]=0;
        }
        for(v=0;v<list.length;v++){
            now[i]=list[v];
            now_tag[i]=tag[v];
            // The row is full once slot len-1 is written. With size 3, the views at v = 0, 1 and 2
            // fill the first row, and v = 2 closes it.
            if(i==len-1){
                MineButtonLine line=new MineButtonLine(context,now,now_tag,len,callback);
                linearLayout.addView(line);
                LineList.add(line);

                // New arrays are made instead of clearing the old ones, so the arrays handed to
                // the finished row are not overwritten by the next chunk.
                now=new View[len];
                now_tag=new int[len];
                i=0;
                for(k=0;k<len;k++){
                    now[k]=null;
                    now_tag[k]=0;
                }
                // continue skips the i++ below, so the next view goes into slot 0.
                continue;

            }
            i++;
        }
        // The trailing row is added only when it holds at least one view: with 7 views and size 3
        // it holds the last view, with 6 views or with no views nothing more is added.
        if(i>0){
            // A partial row keeps null views and 0 tags in its unused slots and is still built
            // with the full size len.
            MineButtonLine line=new MineButtonLine(context,now,now_tag,len,callback);
            linearLayout.addView(line);
            LineList.add(line);
        }
        // An empty list also returns true, with no rows added.
        return true;
    }


    /**
     * New collections replace the old ones, so lists or maps returned earlier by the getters keep
     * their old contents.
     */
    public void RemoveAllView(){
        linearLayout.removeAllViews();
        LineList=new ArrayList<>();
        ALL_View=new HashMap<>();
    }


    public ArrayList<MineButtonLine> getLineList() {
        return LineList;
    }

    /**
     * ShowView appends to whatever list is set here.
     */
    public void setLineList(ArrayList<MineButtonLine> lineList) {
        LineList = lineList;
    }

    public HashMap<String, View> getALL_View() {
        return ALL_View;
    }

    public void setALL_MineButtonView(HashMap<String, View> all_MineButtonView) {
        ALL_View = all_MineButtonView;
    }

}
