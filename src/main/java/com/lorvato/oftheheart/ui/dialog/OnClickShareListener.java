package com.lorvato.oftheheart.ui.dialog;

/**
 * Share targets of {@link ShareDialog}; the dialog dismisses itself before calling one of them.
 */
public interface OnClickShareListener {

    /** 微信好友 */
    void setOnClickShareWX();

    /** 微信朋友圈 */
    void setOnClickShareFRIEND();

    /** QQ 好友 */
    void setOnClickShareQQ();

    /** QQ 空间 */
    void setOnClickShareQQKJ();
}
