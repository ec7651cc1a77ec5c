/*
 * Marks BaseFragment subclasses as ScrollableHelper.ScrollableContainer and adds no members of its
 * own.
 */
package com.cyveren.sainsmart.base.fragment;

import com.cyveren.sainsmart.BaseFragment;
import com.cyveren.sainsmart.widget.scrollablelayout.ScrollableHelper;

public abstract class ScrollAbleFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer{
}
