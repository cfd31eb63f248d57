/*
 * Carries one image as either a GIF string or bitmap bytes, with isGif set by the caller.
 */
package com.baijiayun.livebase.widgets.dialog.preview

class ChatImgSaveModel {
    var isGif = false
    var bitmapSrc : ByteArray? = null
    var gifSrc = ""
    /**
     * This constructor leaves bitmapSrc null, while the byte-array constructor leaves gifSrc
     * empty.
     */
    constructor(isGif:Boolean, gifSrc:String){
        this.isGif = isGif
        this.gifSrc = gifSrc
    }
    constructor(isGif:Boolean, bitmapSrc: ByteArray?){
        this.isGif = isGif
        this.bitmapSrc = bitmapSrc
    }
}
