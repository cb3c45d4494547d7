/*
 * A chat attachment for one rock-paper-scissors throw. The constructor draws one of the three
 * Guess constants at random and getValue exposes it. toJson writes the custom type 1 together with
 * that constant's numeric code.
 */
package com.quaneno.app.mymessage;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.Random;

/**
 * 猜拳消息的附件：创建时随机出石头、剪刀或布。
 * FriendFragment 用 getValue().getDesc() 作为自定义消息的文字内容。
 */
public class GuessAttachment implements MsgAttachment {

    /** 自定义消息类型：猜拳。 */
    public static final int TYPE_GUESS = 1;

    public enum Guess {
        Shitou(1, "石头"),
        Jiandao(2, "剪刀"),
        Bu(3, "布");

        private final int value;
        private final String desc;

        Guess(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }
    }

    private static final Random RANDOM = new Random();

    private final Guess value;

    public GuessAttachment() {
        Guess[] all = Guess.values();
        // nextInt(3) gives 0, 1 or 2, so each throw is equally likely; the index follows
        // declaration order, so 1 picks Jiandao.
        value = all[RANDOM.nextInt(all.length)];
    }

    public Guess getValue() {
        return value;
    }

    /** 形如 {"type":1,"data":{"value":2}}。 */
    @Override
    public String toJson(boolean send) {
        return "{\"type\":" + TYPE_GUESS + ",\"data\":{\"value\":" + value.getValue() + "}}";
    }
}
