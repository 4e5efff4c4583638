package com.app.buffzs.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Backend stand-in: the app's own server can't be had; this is a small working replacement.
 * Users: SMS code (printed on this log, sent nowhere) and sign-in with it, third-party sign-in
 * with phone binding, the personal page, following, fans and follow lists, profile edits and
 * the avatar.
 */
class UserApi extends Api {

    private static final String[] PROFILE = {"username", "sex", "province", "city", "signature", "qq", "idCard", "realname"};
    private final Random random = new SecureRandom();

    UserApi(Store db) {
        super(db);
    }

    @Override
    void routes(BackendServer s) {
        s.on("/buffzs/user/sendsms", r -> {
            String phone = need(r.s("mobile").isEmpty() ? null : r.s("mobile"), "手机号不能为空");
            String code = String.format("%06d", random.nextInt(1000000));
            db.smsCodes.put(phone, code);
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            return ok();
        });
        s.on("/buffzs/user/register2", r -> {
            checkCode(r);
            Rec user = byPhone(r.s("phone"), "", "");
            return ok(user.with("imei", r.s("imei")).with("imsi", r.s("imsi")));
        });
        // Without a phone: the account bound to this platform uid, or one with an empty phone (then
        // the app asks for a phone). With phone and code: binds the uid to that phone's user.
        s.on("/buffzs/user/ThirdLogin3", r -> {
            String key = "third" + r.i("userType");
            Rec user = r.s("uid").isEmpty() ? null : db.first("users", u -> u.s(key).equals(r.s("uid")));
            if (!r.s("phone").isEmpty()) {
                checkCode(r);
                user = byPhone(r.s("phone"), r.s("username"), r.s("icon")).with(key, r.s("uid"));
            }
            return ok(user != null ? user : new Rec().with("phone", "").with("username", r.s("username")).with("icon", r.s("icon")));
        });
        s.on("/buffzs/user/home", r -> {
            Rec user = need(db.user(r.s("userId")), "用户不存在");
            long id = user.l("id");
            return ok(new Rec().with("buffUser", user).with("vouchersNumber", vouchers(id, 0).size())
                    .with("status", user.b("recharged")).with("questionNumber", 0).with("answerNumber", 0)
                    .with("fansAndFollowNumber", new Rec().with("fansNumber", db.where("follows", f -> f.l("focusId") == id).size())
                            .with("followNumber", db.where("follows", f -> f.l("userId") == id).size()))
                    .with("circleOfFriendsNumber", db.where("posts", p -> p.l("userId") == id).size())
                    .with("focusType", db.follows(r.i("id"), id) ? "1" : "0"));
        });
        s.on("/buffzs/user/focus", r -> {
            db.follow(r.i("userid"), r.i("useridFocus"), true);
            return ok();
        });
        s.on("/buffzs/user/unfollow", r -> {
            db.follow(r.i("userid"), r.i("id"), false);
            return ok();
        });
        s.on("/buffzs/user/fansPeople", r -> people(r, true));
        s.on("/buffzs/user/followPeople", r -> people(r, false));
        s.on("/buffzs/user/update", r -> {
            Rec user = db.first("users", u -> !r.s("phone").isEmpty() && u.s("phone").equals(r.s("phone")));
            user = need(user != null ? user : me(r), "用户不存在");
            for (String key : PROFILE) {
                if (r.params.containsKey(key)) {
                    user.put(key, r.params.get(key));
                }
            }
            return ok();
        });
        s.onUser("/buffzs/user/uploadimg", (r, me) -> {
            me.put("icon", upload(r));
            return ok(me.s("icon"));
        });
    }

    private void checkCode(Req r) {
        if (r.s("code").isEmpty() || !r.s("code").equals(db.smsCodes.get(r.s("phone")))) {
            throw new Failure("验证码错误");
        }
        db.smsCodes.remove(r.s("phone"));
    }

    /** The user with this phone, created on first sign-in. */
    private Rec byPhone(String phone, String username, String icon) {
        Rec user = db.first("users", u -> u.s("phone").equals(phone));
        return user != null ? user : db.add("users", new Rec().with("phone", phone)
                .with("username", username.isEmpty() ? "布友" + phone.substring(Math.max(0, phone.length() - 4)) : username)
                .with("icon", icon.isEmpty() ? "/img/head.png" : icon).with("sex", 0).with("province", "").with("city", "")
                .with("signature", "").with("idCard", "").with("realname", "").with("qq", "").with("praise", "0")
                .with("buffB", 0).with("recharged", false));
    }

    /**
     * FansFocusBean: the fans (or the followed users) of userId; sign 2 is the viewer (id) himself,
     * 1 a mutual follow, 0 one way.
     */
    private Rec people(Req r, boolean fans) {
        long owner = r.i("userId");
        List<Rec> rows = new ArrayList<>();
        for (Rec f : db.where("follows", x -> (fans ? x.l("focusId") : x.l("userId")) == owner)) {
            long other = fans ? f.l("userId") : f.l("focusId");
            Rec user = db.get("users", other);
            boolean mutual = fans ? db.follows(owner, other) : db.follows(other, owner);
            rows.add(new Rec().with("id", other).with("username", user.s("username")).with("icon", user.s("icon"))
                    .with("signature", user.s("signature")).with("sign", other == r.i("id") ? 2 : mutual ? 1 : 0));
        }
        return ok(page(r, rows, "buffUsers"));
    }
}
