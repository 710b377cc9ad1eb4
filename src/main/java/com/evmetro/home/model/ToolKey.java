/*
 * Enumerates the home tool kinds, each with a fixed integer from getValue. The values run from 0
 * to 26 in declaration order.
 */
package com.evmetro.home.model;

public enum ToolKey {
    /**
     * Here each value equals ordinal(), but getValue returns the stored number. Reordering the
     * constants would change ordinal() without changing the value.
     */
    no_type(0),
    bulk_sender(1),
    status(2),
    direct_chat(3),
    chat_analysis(4),
    whatsweb(5),
    recover_deleted(6),
    split_video(7),
    funny_chat(8),
    caption(9),
    quick_reply(10),
    bottom_cta(11),
    top_cta(12),
    medium_native_ad(13),
    banner_ad(14),
    create_status(15),
    create_gif(16),
    most_used_tool(17),
    caption_quick_reply(18),
    learn_demo_video(19),
    share_app(20),
    status_media(21),
    play_game(22),
    device_list_full(23),
    socialProfile(24),
    offres(25),
    refer_and_earn(26);

    ToolKey(int value) {
        this.value = value;
    }

    private final int value;

    public final int getValue() {
        return value;
    }
}
