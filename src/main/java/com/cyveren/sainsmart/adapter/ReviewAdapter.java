/*
 * Binds reviews into rows with a title, an author line built from the prompt_by string, a star
 * rating, the review text, and a posted-on line. FormatUtils shortens that line's date from the
 * full timestamp pattern to day/month/year. Every field is rewritten on each bind, so a recycled
 * row keeps nothing from its previous review.
 */
package com.cyveren.sainsmart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.ProductReviewBean;
import com.cyveren.sainsmart.util.FormatUtils;

import java.util.List;

public class ReviewAdapter extends BaseListAdapter<ProductReviewBean> {

    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_FORMAT = "d/MM/yyyy";


    public ReviewAdapter(Context context, List<ProductReviewBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductReviewBean item = items.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_reviwe, null);
        }
        TextView review_title = ViewHolderUtil.findCachedView(convertView, R.id.review_title);
        review_title.setText(item.getTitle());

        TextView nickname = ViewHolderUtil.findCachedView(convertView, R.id.nickname);
        // The localized prefix and the nickname are joined with a single space.
        nickname
                .setText(context.getResources().getString(
                        R.string.prompt_by)
                        + " " + item.getNickname());

        RatingBar review_star = ViewHolderUtil.findCachedView(convertView, R.id.review_star);
        // Scales the sum by 5/100: a sum of 80 gives 400/100 = 4 stars and a sum of 100 gives 5.
        review_star.setRating((item.getSum() * 5) / 100);

        TextView detail = ViewHolderUtil.findCachedView(convertView, R.id.detail);
        detail.setText(item.getDetail());

        TextView create_at = ViewHolderUtil.findCachedView(convertView, R.id.create_at);
        create_at.setText(context.getResources().getString(
                R.string.prompt_post_on)
                + " "
                + FormatUtils.formatDate(item.getCreate_at(), DATE_TIME_FORMAT, DATE_FORMAT));

        return convertView;
    }
}
