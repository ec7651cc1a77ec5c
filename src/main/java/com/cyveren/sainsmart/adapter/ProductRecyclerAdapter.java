/*
 * Binds a product list to cards through XRefreshView's BaseRecyclerAdapter, whose callbacks route
 * to inflateItemHolder, bindProduct, createHeaderHolder and releaseViewHolder. The list or grid
 * layout is fixed at construction. The adapter is itself the listener for every card click and
 * checkbox change, and reads the product from the view's tag. selectedProducts is shared by the
 * checkbox listener, bindProduct and the getter and setter. It outlives select-mode changes, and
 * the product list is held by reference, so callers must notify after replacing it.
 */
package com.cyveren.sainsmart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter showing product cards in list or grid layout. When select mode is on, it also
 * keeps the products whose checkbox is ticked.
 */
public class ProductRecyclerAdapter extends BaseRecyclerAdapter implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	private int lastAnimatedPosition = -1;
	/**
	 * Held by reference; addProduct, removeProduct and clearProducts change this same list.
	 */
	private List<ProductBean> products;
	private OnProductClickListener itemClickListener = null;
	/**
	 * Chooses item_product_gv or item_product_lv in inflateItemHolder.
	 */
	private boolean gridMode = false;
	private Context context;
	/**
	 * Read in bindProduct to show or hide each row's checkbox.
	 */
	private boolean selectMode = false;
	DisplayImageOptions imageOptions;
	/**
	 * Starts as an empty ArrayList and can be swapped with setSelectedProducts.
	 */
	private List<ProductBean> selectedProducts;
	/**
	 * Holder for both product cards and header views; only product cards have their child fields
	 * filled.
	 */
	public class ProductViewHolder extends RecyclerView.ViewHolder {
		public View cardView;
		public TextView nameView;
		public TextView priceView, specialPriceView;
		public ImageView imageView;
		public int itemType;
		public CheckBox selectCheckBox;

		/**
		 * When init is false, no child views are looked up and every field stays null. Header
		 * holders are built this way, so bindProduct must never receive one.
		 */
		public ProductViewHolder(View v, boolean init) {
			super(v);

			if (init) {
				nameView = v.findViewById(R.id.product_name);
				priceView = v.findViewById(R.id.product_price);
				specialPriceView = v
						.findViewById(R.id.product_special_price);
				imageView = v.findViewById(R.id.product_image);
				cardView = v.findViewById(R.id.card_view);
				selectCheckBox=v.findViewById(R.id.is_select);
				// One listener serves every row. Each row's product is read back from the view tag
				// set in bindProduct.
				selectCheckBox.setOnCheckedChangeListener(ProductRecyclerAdapter.this);
				cardView.setOnClickListener(ProductRecyclerAdapter.this);
			}
		}
	}
	
	/**
	 * The contains checks keep selectedProducts free of duplicates, as judged by
	 * ProductBean.equals.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The product bound last to this row, set in bindProduct.
		ProductBean product=(ProductBean) buttonView.getTag();
		if(isChecked){
			// contains and remove both use ProductBean.equals: ticking an already selected product
			// adds nothing, and unticking removes its first equal entry.
			if(!selectedProducts.contains(product))
				selectedProducts.add(product);
		}
		else{
			if(selectedProducts.contains(product))
				selectedProducts.remove(product);
		}
	}



	public ProductRecyclerAdapter(List<ProductBean> products, Context context,
			boolean gridMode) {
		// Neither list is copied.
		this.products = products;
		this.context = context;
		this.gridMode = gridMode;
		// resetViewBeforeLoading clears a recycled card's old image before the new load starts.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE).resetViewBeforeLoading(true)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100).build();
		selectedProducts=new ArrayList<ProductBean>();
	}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createProductHolder(parent, viewType);
    }

    /**
     * The cast only holds if every holder the base creates is a ProductViewHolder.
     */
    public ProductViewHolder createProductHolder(ViewGroup parent, int viewType) {
        return (ProductViewHolder) super.onCreateViewHolder(parent,viewType);
    }

	/**
	 * With equal prices, one price shows in normal size and without strike-through. Otherwise the
	 * final price shows as the special price and the original shows small and struck through. For
	 * example, price 20 and final 15 show $15 and a struck $20.
	 */
	public void bindProduct(ProductViewHolder holder, int position, boolean isItem) {
		// Throws IndexOutOfBoundsException if position is outside products.
		ProductBean product = products.get(position);

		holder.nameView.setText(product.getProduct_name());

		if (product.getPrices().getPrice() == product.getPrices().getFinal_price()) {
			// Hidden so a recycled row cannot keep a special price from a discounted product.
			holder.specialPriceView.setVisibility(View.GONE);
			holder.priceView.setVisibility(View.VISIBLE);
			holder.priceView.setText(FormatUtils.formatPrice("$", product.getPrices()
					.getFinal_price()));
			holder.priceView.setTextColor(context.getResources().getColor(
					R.color.price_color));
			holder.priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					context.getResources()
							.getDimensionPixelSize(R.dimen.normal_text_size));
			// setFlags replaces all paint flags. This clears the strike-through a recycled row may
			// still carry from a discounted product.
			holder.priceView.getPaint().setFlags(0);
		} else {
			// Both views are shown again, since a recycled row may have had the special price
			// hidden.
			holder.specialPriceView.setVisibility(View.VISIBLE);
			holder.priceView.setVisibility(View.VISIBLE);
			holder.specialPriceView.setText(FormatUtils.formatPrice("$", product
					.getPrices().getFinal_price()));
			holder.specialPriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					context.getResources()
							.getDimensionPixelSize(R.dimen.normal_text_size));
			holder.specialPriceView.setTextColor(context.getResources()
					.getColor(R.color.price_color));
			holder.priceView.setText(FormatUtils.formatPrice("$", product.getPrices()
					.getPrice()));
			holder.priceView.setTextColor(context.getResources()
					.getColor(R.color.textColor));
			holder.priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					context.getResources()
							.getDimensionPixelSize(R.dimen.small_text_size));
			// setFlags replaces every paint flag with the strike-through alone, as setFlags(0)
			// does for the other branch.
			holder.priceView.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);
		}

		// The tag must be set before setChecked below. A state change fires onCheckedChanged,
		// which reads this tag, and a stale tag would add or remove the previous product of a
		// recycled row.
		holder.selectCheckBox.setTag(product);
		
		// The checked state is rebuilt from selectedProducts on every bind, so ticks survive
		// scrolling and recycling.
		if(!selectMode)
			holder.selectCheckBox.setVisibility(View.GONE);
		else {
			holder.selectCheckBox.setVisibility(View.VISIBLE);
		
			// setChecked fires onCheckedChanged only when the state changes, and then with this
			// row's product already in the tag.
			if(selectedProducts.contains(product))
				holder.selectCheckBox.setChecked(true);
			else
				holder.selectCheckBox.setChecked(false);
		}

		// The row's view also carries the product.
		holder.itemView.setTag(product);
		// With false the loader does not read the view's measured size; with ImageScaleType.NONE
		// the image is not scaled anyway.
		ImageViewAware simpleAware = new ImageViewAware(
				holder.imageView, false);
		ImageLoader.getInstance().displayImage(
				product.getProduct_image(),
				simpleAware, imageOptions);
	}


    @Override
    public int getAdapterItemViewType(int position) {
        // Every product row has type 0, so inflateItemHolder never has to tell rows apart.
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        // Counts products only; a null list throws here.
        return products.size();
    }

	@Override
	public RecyclerView.ViewHolder getViewHolder(View headerView) {
        // Header views get a holder whose child fields stay null.
        return createHeaderHolder(headerView);
	}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType, boolean isItem) {
       return inflateItemHolder(parent,itemType,isItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        // The cast and bindProduct expect a holder from inflateItemHolder; a header holder would
        // throw NullPointerException at nameView.
        bindProduct((ProductViewHolder)holder,position,isItem);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // releaseViewHolder checks cardView for null, so header holders pass safely.
        releaseViewHolder((ProductViewHolder) holder);
    }

    /**
     * Header views get no child lookups or listeners.
     */
    public ProductViewHolder createHeaderHolder(View headerView){
        return new ProductViewHolder(headerView,false);
    }
	public void setProducts(List<ProductBean> products) {
		// Replaces the list without notifying; callers must refresh the adapter themselves.
		this.products = products;
	}

	public void onProductsChanged(List<ProductBean> products)
    {

    }

	/**
	 * The layout depends only on gridMode, which is fixed at construction. viewType and isItem are
	 * ignored.
	 */
	public ProductViewHolder inflateItemHolder(ViewGroup parent, int viewType, boolean isItem) {
		View view = null;
		if (gridMode)	
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_product_gv, parent, false);
		else
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_product_lv, parent, false);
		ProductViewHolder viewHolder = new ProductViewHolder(view, true);
		return viewHolder;
	}

	public void addProduct(ProductBean product, int position) {
		// Works on the same list bindProduct reads, so positions stay in step with what is shown.
		insert(products, product, position);
	}
	
	public void removeProduct(int position) {
		remove(products, position);
	}
	
	public void clearProducts() {
		clear(products);
	}
	
	/**
	 * Returns null at or past the end. A negative position still throws from List.get.
	 */
	public ProductBean getProduct(int position) {
		if (position<products.size()) {
			return products.get(position);
		}
		return null;
	}

	@Override
	public void onClick(View v) {
		// Clicks are dropped while no listener is set.
		if (itemClickListener != null)
			itemClickListener.onProductClick(v,(ProductBean)v.getTag());
	}
	
	public void setOnProductClickListener(OnProductClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public static interface OnProductClickListener {
		public void onProductClick(View view,ProductBean product);
	}

	private void startItemAnimation(View view, int position) {
		if (position > lastAnimatedPosition) {
			view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.item_bottom_in));
			lastAnimatedPosition = position;
		}
	}
	
	/**
	 * Stops any animation still running on the card, so a recycled view does not carry it into its
	 * next row.
	 */
	public void releaseViewHolder(ProductViewHolder viewHolder) {
		super.onViewDetachedFromWindow(viewHolder);
		// Null for header holders, which never look up their child views.
		if(viewHolder.cardView!=null)
			viewHolder.cardView.clearAnimation();
	}
	
	/**
	 * Returns the live list, not a copy, so the caller sees later ticks and unticks.
	 */
	public List<ProductBean> getSelectedProducts(){
		return this.selectedProducts;
	}
	
	/**
	 * The adapter adds to and removes from this list, so it must be mutable.
	 */
	public void setSelectedProducts(List<ProductBean> selected){
		this.selectedProducts=selected;
	}
	
	/**
	 * Turning the mode off hides the checkboxes but leaves selectedProducts as it is.
	 */
	public void setSelectMode(boolean mode){
		this.selectMode=mode;
		// Rebinds every row so the checkboxes appear or disappear at once.
		notifyDataSetChanged();
	}

}
