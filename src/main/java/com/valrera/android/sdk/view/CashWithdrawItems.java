/*
 * Shows withdrawal amounts as a vertical stack of rows with three options per row, and keeps one
 * option selected. updateItems rebuilds the rows, reusing row views cached by row index, fills
 * each cell with its amount, badge and style, and records the cell views by item id. setSelected
 * then marks the option whose id equals selectedId, or else the first claimable one, and passes it
 * to the ActionHandler. Taps go through the same path.
 */
package com.valrera.android.sdk.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrera.android.sdk.R;
import com.valrera.android.sdk.utils.SafeToast;
import com.valrera.android.xsbusi.XSBusiSdk;
import com.valrera.android.xsbusi.module.WithdrawItemV3;
import com.valrera.android.xsbusi.utils.Utils;

import java.util.List;

public class CashWithdrawItems extends LinearLayout {

    /**
     * Must be non-null, since showItemTip calls it without a check.
     */
    private ActionHandler mHandler;

    public interface ActionHandler{
        void showItemTip(WithdrawItemV3 itemV3);
    }
    
    private List<WithdrawItemV3> mWithdrawItems;

    /**
     * Row view per row index (item index / 3), kept across updateItems calls so each row is
     * inflated only once.
     */
    private SparseArray<View> withdrawItemViewCache = new SparseArray<>();
    /**
     * Maps an item id to its cell's [container, amount text, status image] views; it is rebuilt on
     * each update, so a repeated id keeps the later item's views.
     */
    private SparseArray<View[]> itemIdView = new SparseArray<>();
    /**
     * Id of the selected item; -1 means none. It starts at 0, which matches only an item whose id
     * is 0; otherwise setSelected falls back to the first claimable item.
     */
    private int selectedId = 0;

    public CashWithdrawItems(Context context, ActionHandler handler) {
        super(context);
        mHandler = handler;
        init();
    }

    public void init() {
        setOrientation(VERTICAL);
    }

    public void updateItems(List<WithdrawItemV3> items) {
        // Null or empty input returns early, so the previous rows and selection stay on screen.
        if (items == null || items.isEmpty()) {
            return;
        }
        mWithdrawItems = items;
        // Views and the id map are cleared first, and cached rows are added back only as they are
        // reached, so rows beyond the new list's length leave the layout.
        removeAllViews();
        itemIdView.clear();
        int index = 0;
        for (WithdrawItemV3 v :
                items) {
            // Row and cell come from the position: for index 4, the row is 4 / 3 = 1 and the cell
            // is 4 % 3 = 1, the middle cell of the second row.
            View wrapperView = withdrawItemViewCache.get(index / 3);
            ViewHolder vh;
            if (wrapperView == null) {
                wrapperView = LayoutInflater.from(getContext()).inflate(R.layout.hylft_item_withdraw_layout, null);
                vh = new ViewHolder(wrapperView);
                wrapperView.setTag(vh);
                withdrawItemViewCache.put(index / 3, wrapperView);
            } else {
                vh = (ViewHolder) wrapperView.getTag();
            }

            switch (index % 3) {
                case 0:
                    // On the first cell of a row all three cells are hidden first, so in a last
                    // row with fewer than three items the unused cells show nothing.
                    vh.clearView();
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                            , ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.topMargin = Utils.dip2px(getContext(), 4);
                    addView(vh.itemView, lp);
                    break;
                default:
                    break;
            }
            View[] itemV = vh.item[index % 3];
            View itemView = itemV[ViewHolder.INDEX_ITEMVIEW];
            TextView tvAmount = (TextView) itemV[ViewHolder.INDEX_TVAMOUNT];
            ImageView ivStatus = (ImageView) itemV[ViewHolder.INDEX_IVSTATUS];
            // Reset because a cached row may still carry selection state from the previous list.
            tvAmount.setSelected(false);
            tvAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showScaleAnim(itemView);

                    // Type 1 items with no residue only show a toast and leave the selection
                    // unchanged.
                    if(v.type == 1 && v.residue == 0){
                        SafeToast.show(getContext(), "已领取该福利", 0);
                        return;
                    }

                    if (v.id != selectedId) {
                        selectedId = v.id;
                        setSelected();
                    }
                    // The tip is reported even when the tapped item was already selected.
                    showItemTip(getSelectedItem());
                }
            });
            itemView.setVisibility(View.VISIBLE);
            itemIdView.put(v.id, itemV);
            // Every amount other than "0.3" is masked as "???元" while the question-mark count from
            // XSBusiSdk exceeds its success count.
            if(!"0.3".equals(v.balance) && XSBusiSdk.getQuestionMarkNum() > XSBusiSdk.getSUCCCount()) {
                tvAmount.setText("???元");
            }else {
                tvAmount.setText(v.balance + "元");
            }
            // Only the "0.3" option shows a corner image, and it switches to the claimed image
            // once residue reaches zero.
            if("0.3".equals(v.balance)){
                ivStatus.setVisibility(VISIBLE);
                if(v.residue>0){
                    ivStatus.setImageResource(R.mipmap.hylft_ic_coner_withdraw_item);
                }else{
                    ivStatus.setImageResource(R.mipmap.hylft_ic_coner_withdraw_item_hasdraw);
                }
            }else {
                ivStatus.setVisibility(GONE);
            }
            // Type 1 items with no residue get a fixed grey colour and a claimed background; all
            // others use the selector resources, which respond to setSelected.
            if (v.type == 1) {
                if (v.residue > 0) {
                    tvAmount.setTextColor(getResources().getColorStateList(R.drawable.hylft_withdraw_text2_selector));
                    tvAmount.setBackgroundResource(R.drawable.hylft_withdraw_btn1_selector);
                }else {
                    tvAmount.setTextColor(Color.parseColor("#898989"));
                    tvAmount.setBackgroundResource(R.mipmap.hylft_ic_withdrawitem_hasdraw);
                }
            } else {
                tvAmount.setTextColor(getResources().getColorStateList(R.drawable.hylft_withdraw_text2_selector));
                tvAmount.setBackgroundResource(R.drawable.hylft_withdraw_btn1_selector);
            }
            index ++;
        }
        // Reapplies the selection to the new views, which also reports the result to the handler.
        setSelected();
    }
    /**
     * Kept so that a new tap cancels the running scale animation before starting its own.
     */
    AnimatorSet animatorSet;
    private void showScaleAnim(View view) {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }

        animatorSet = new AnimatorSet();
        // The tapped cell jumps to 110% size and shrinks back to normal over 200 ms.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.1F, 1.0F);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.1F, 1.0F);
        scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.start();
    }

    private void showItemTip(WithdrawItemV3 v) {
        // Null is dropped here, so when nothing is selected the handler is not called.
        if (v == null) {
            return;
        }
        mHandler.showItemTip(v);
    }

    private void setSelected() {
        // Needs a valid id, at least one bound cell and a non-empty list; otherwise the selection
        // is cleared. Once selectedId is -1, a later updateItems selects nothing until a tap.
        if (selectedId != -1 && itemIdView.size() != 0 && mWithdrawItems != null && !mWithdrawItems.isEmpty()) {
            boolean find = false;
            // Marks only the cell whose key equals selectedId and unselects the rest; a matching
            // item that is already claimed stays unselected and leaves find false.
            for (int i = 0; i < itemIdView.size(); i++) {
                TextView tv = (TextView) itemIdView.valueAt(i)[ViewHolder.INDEX_TVAMOUNT];
                if (itemIdView.keyAt(i) == selectedId) {
                    WithdrawItemV3 itemV3 = getSelectedItem();
                    if (itemV3.type == 1 && itemV3.residue == 0) {
                        tv.setSelected(false);
                    } else {
                        tv.setSelected(true);
                        find = true;
                        onItemSelected(itemV3);
                    }
                } else {
                    tv.setSelected(false);
                }
            }

            // 如果前面都没有选中，尝试选择第一个可选项
            if (!find) {
                // Only the first unclaimed item in list order is tried; the loop breaks after it
                // whether or not a view was found for its id.
                for (WithdrawItemV3 v : mWithdrawItems) {
                    if(v.type == 1 && v.residue == 0) {
                        continue;
                    }
                    View[] views = itemIdView.get(v.id);
                    if (views != null) {
                        selectedId = v.id;
                        views[ViewHolder.INDEX_TVAMOUNT].setSelected(true);
                        find = true;
                        onItemSelected(v);
                    }
                    break;
                }
            }

            if (!find) {
                // No selectable option was found, so the id becomes -1.
                onNoItemSelected();
            }
        } else {
            onNoItemSelected();
        }
    }

    private void onNoItemSelected() {
        selectedId = -1;
        showItemTip(null);
    }

    private void onItemSelected(WithdrawItemV3 selectedItem) {
        showItemTip(selectedItem);
    }

    /**
     * Linear search of the list by selectedId; it returns null when the id is -1 or not present.
     */
    public WithdrawItemV3 getSelectedItem() {
        if (mWithdrawItems != null && !mWithdrawItems.isEmpty()) {
            for (WithdrawItemV3 itemV3 : mWithdrawItems) {
                if (itemV3.id == selectedId) {
                    return itemV3;
                }
            }
        }
        return null;
    }

    /**
     * Wraps one inflated row of three cells, each grouped as a [container, amount text, status
     * image] array indexed by the INDEX_ constants.
     */
    class ViewHolder {

        public static final int INDEX_ITEMVIEW = 0;
        public static final int INDEX_TVAMOUNT = 1;
        public static final int INDEX_IVSTATUS = 2;
        public View itemView;
        public View itemView1;
        public View itemView2;
        public View itemView3;
        public TextView tvAmount1;
        public TextView tvAmount2;
        public TextView tvAmount3;
        public ImageView ivStatus1;
        public ImageView ivStatus2;
        public ImageView ivStatus3;
        public View[] item1;
        public View[] item2;
        public View[] item3;
        public View[][] item;

        public ViewHolder(View v) {
            itemView = v;
            itemView1 = v.findViewById(R.id.item1);
            itemView2 = v.findViewById(R.id.item2);
            itemView3 = v.findViewById(R.id.item3);
            tvAmount1 = v.findViewById(R.id.itemValue1);
            tvAmount1.getPaint().setFakeBoldText(true);
            tvAmount2 = v.findViewById(R.id.itemValue2);
            tvAmount2.getPaint().setFakeBoldText(true);
            tvAmount3 = v.findViewById(R.id.itemValue3);
            tvAmount3.getPaint().setFakeBoldText(true);
            ivStatus1 = v.findViewById(R.id.itemStatus1);
            ivStatus2 = v.findViewById(R.id.itemStatus2);
            ivStatus3 = v.findViewById(R.id.itemStatus3);
            item1 = new View[]{itemView1, tvAmount1,ivStatus1};
            item2 = new View[]{itemView2, tvAmount2,ivStatus2};
            item3 = new View[]{itemView3, tvAmount3,ivStatus3};
            // item[slot] is how updateItems reaches a cell through index % 3.
            item = new View[][]{item1, item2, item3};
        }
        public void clearView(){
            // INVISIBLE keeps each hidden cell's space in the layout.
            itemView1.setVisibility(INVISIBLE);
            itemView2.setVisibility(INVISIBLE);
            itemView3.setVisibility(INVISIBLE);
        }
    }
}
