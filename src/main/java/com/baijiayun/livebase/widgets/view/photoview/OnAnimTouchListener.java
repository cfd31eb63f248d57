package com.baijiayun.livebase.widgets.view.photoview;

/**
 * Callbacks for dragging a picture; percent reports how far the animation has run.
 */
public interface OnAnimTouchListener {

  /**
   * 拖动的时候回调(动画还没结束)
   *
   * @param percent 动画进行百分比 结束之后动画为0；
   */
  void onTouchMove(float percent);

  /**
   * 手指抬起没有拖动到出去的时候的回调
   */
  void onTouchEnd(float percent);

  /**
   * 源图片拖到到外面的回调
   */
  void onTouchCancel();
}
