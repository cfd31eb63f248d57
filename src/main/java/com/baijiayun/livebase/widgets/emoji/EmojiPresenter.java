package com.baijiayun.livebase.widgets.emoji;

import com.baijiayun.livebase.base.BasePresenter;
import com.baijiayun.livebase.models.LPExpressionModel;

import java.util.Collections;
import java.util.List;

/**
 * Hands the room's expressions to the emoji panel once it is bound.
 */
public class EmojiPresenter implements BasePresenter {
    private EmojiFragment view;
    private final List<LPExpressionModel> expressions;

    public EmojiPresenter(EmojiFragment view, List<LPExpressionModel> expressions) {
        this.view = view;
        this.expressions = expressions == null ? Collections.emptyList() : expressions;
    }

    @Override
    public void subscribe() {
        if (view != null) {
            view.showEmoji(expressions);
        }
    }

    @Override
    public void unSubscribe() {
        // The list was handed over in subscribe; nothing stays subscribed.
    }

    @Override
    public void destroy() {
        view = null;
    }
}
