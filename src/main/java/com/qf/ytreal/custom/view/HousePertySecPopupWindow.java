/*
 * Shows a full-screen filter panel below a given view where the user ticks options in three
 * groups: directions, decorates and floors. One shared window is reused. Each showPopueWindow call
 * inflates a fresh layout, copies the given groups into its own list, and binds them to a
 * HousePertySecAdapter. That adapter calls back here when an option is tapped, and each tap flips
 * that option's selected flag and redraws. Confirm gathers each group's selected options into
 * three string lists for the listener, and reset clears every flag. The listener also hears when
 * the window is shown and dismissed.
 */
package com.qf.ytreal.custom.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.adapter.HousePertySecAdapter;
import com.qf.ytreal.ui.model.HouseDecorate;
import com.qf.ytreal.ui.model.HouseDirect;
import com.qf.ytreal.ui.model.HouseFloor;
import com.qf.ytreal.ui.model.HousePertySecUser;

import java.util.ArrayList;
import java.util.List;

public class HousePertySecPopupWindow extends MyPopupWindow implements
        View.OnClickListener, HousePertySecAdapter.OnHousePertySecListener {

    /**
     * Panel whose on-screen box decides whether a released touch counts as outside and closes the
     * window.
     */
    private LinearLayout layout_newh_all;
    private ListView lv_perty;
    private TextView tv_sure, tv_reset;
    private View mNewHouseView;
    private HousePertySecAdapter mHousePertyAdapter;
    /**
     * Groups read by position in onClick: index 0 holds directions, 1 decorates and 2 floors.
     */
    private List<HousePertySecUser> mHousePertyUserList;
    private OnHousePertySecListener mOnHousePertySecListener;

    private static HousePertySecPopupWindow instance;

    private HousePertySecPopupWindow() {
    }

    /**
     * Created lazily on first use and replaced only after release(). Fields such as the list,
     * adapter and listener therefore carry over from one show to the next.
     */
    public static HousePertySecPopupWindow getInstance() {
        if (instance == null) {
            instance = new HousePertySecPopupWindow();
        }
        return instance;
    }

    /**
     * Drops the shared window with what it holds of its screen (views, adapters, listener); the
     * screen calls this from onDestroy, and the next getInstance() makes a new window.
     */
    public static void release() {
        instance = null;
    }

    /**
     * Filled on confirm with one string per selected option and handed to the listener. They are
     * cleared at the next confirm or reset, so the listener gets these same list objects every
     * time.
     */
    private List<String> floorList = new ArrayList<String>();
    private List<String> directions = new ArrayList<String>();
    private List<String> decorates = new ArrayList<String>();

    private void popupWindowInit(Context context) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mNewHouseView = inflater.inflate(R.layout.layout_newh_perty, null);

        layout_newh_all = (LinearLayout) mNewHouseView
                .findViewById(R.id.layout_newh_all);
        lv_perty = (ListView) mNewHouseView.findViewById(R.id.lv_perty);
        tv_reset = (TextView) mNewHouseView.findViewById(R.id.tv_reset);
        tv_sure = (TextView) mNewHouseView.findViewById(R.id.tv_sure);

    }

    public void showPopueWindow(Context context, ViewGroup parent,
                                List<HousePertySecUser> housePerties) {

        // A call while the window is showing closes it instead, so the same call both opens and
        // closes the panel.
        if (this.isShowing()) {
            this.dismiss();
        } else {

            // The layout is inflated again on each show, so the views wired below are the ones
            // being shown and the previous ones are dropped.
            popupWindowInit(context);

            // New data replaces both the copied list and the adapter built on it. With null, the
            // list and adapter from the last show are reused, keeping their selections.
            if (housePerties != null) {
                if (mHousePertyUserList != null) {
                    mHousePertyUserList.clear();
                    mHousePertyUserList = null;
                }
                if (mHousePertyAdapter != null) {
                    mHousePertyAdapter = null;
                }
            }

            if (mHousePertyUserList == null) {
                // The copy holds the same group objects as the caller's list, so selection flags
                // toggled here also change the caller's objects.
                mHousePertyUserList = new ArrayList<>();
                mHousePertyUserList.addAll(housePerties);
            }

            if (mHousePertyAdapter == null) {
                mHousePertyAdapter = new HousePertySecAdapter(context,
                        mHousePertyUserList);
            }

            lv_perty.setAdapter(mHousePertyAdapter);
            // The adapter reports option taps through onHousePertyFloor, onHousePertyDirect and
            // onHousePertyDecorate below.
            mHousePertyAdapter.setOnHousePertyListener(this);
            tv_reset.setOnClickListener(this);
            tv_sure.setOnClickListener(this);

            this.setContentView(mNewHouseView);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // ARGB 0x99000000 is black at about 60% opacity, shading the area around the panel.
            ColorDrawable dw = new ColorDrawable(0x99000000);
            this.setBackgroundDrawable(dw);

            // Dismiss when a touch is released outside the content panel.
            setTouchInterceptor(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // The panel box runs from its left and top to left plus width and top plus
                    // height. For example, left 0, top 0, width 1080, height 600 gives a box up to
                    // (1080, 600), so a release at y 900 lies outside and dismisses.
                    int xLt = layout_newh_all.getLeft();
                    int yLt = layout_newh_all.getTop();
                    int xRb = layout_newh_all.getLeft()
                            + layout_newh_all.getWidth();
                    int yRb = layout_newh_all.getTop()
                            + layout_newh_all.getHeight();
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if ((x < xLt || x > xRb || y < yLt || y > yRb)) {
                            if (isShowing()) {
                                dismiss();
                            }
                        }
                    }

                    // Returning false leaves the touch unconsumed, so it still reaches the panel's
                    // own views.
                    return false;
                }
            });

            this.setFocusable(false);
            this.showAsDropDown(parent);
            // Show is reported only after showAsDropDown has put the window up.
            if (mOnHousePertySecListener != null) {
                mOnHousePertySecListener.onHousePertyShow();
            }

            // A new dismiss listener replaces the one set at the last show.
            setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {

                    if (mOnHousePertySecListener != null) {
                        mOnHousePertySecListener.onHousePertyDis();
                    }
                }
            });

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:

                // Cleared first so a second confirm doesn't add to the strings of the last one.
                floorList.clear();
                directions.clear();
                decorates.clear();

                // Group positions are fixed here: directions are taken by name, decorates by sign
                // name, floors by id. For example, directions A, B and C with A and C selected
                // give ["A", "C"]. Concatenating with "" turns each value, even null, into a
                // string.
                for (HouseDirect hd : mHousePertyUserList.get(0)
                        .getDirections()) {
                    if (hd.isSelected()) {
                        directions.add("" + hd.getName());
                    }
                }

                for (HouseDecorate hd : mHousePertyUserList.get(1)
                        .getDecorates()) {
                    if (hd.isSelected()) {
                        decorates.add("" + hd.getSignName());
                    }
                }

                for (HouseFloor hf : mHousePertyUserList.get(2)
                        .getFloorList()) {
                    if (hf.isSelected()) {
                        floorList.add("" + hf.getId());
                    }
                }

                mOnHousePertySecListener.onHousePertySure(directions,
                        decorates, floorList);

                // dismiss also fires the dismiss listener, so onHousePertyDis follows
                // onHousePertySure.
                dismiss();

                break;
            case R.id.tv_reset:

                // Reset clears every flag in the three groups but leaves the window open, and the
                // listener is not called.
                for (HouseDirect hd : mHousePertyUserList.get(0)
                        .getDirections()) {
                    hd.setIsSelected(false);
                }

                for (HouseDecorate hd : mHousePertyUserList.get(1)
                        .getDecorates()) {
                    hd.setIsSelected(false);
                }

                for (HouseFloor hf : mHousePertyUserList.get(2)
                        .getFloorList()) {
                    hf.setIsSelected(false);
                }

                // Redraws the rows so the cleared ticks disappear, then empties the result lists
                // as well.
                mHousePertyAdapter.notifyDataSetChanged();
                floorList.clear();
                directions.clear();
                decorates.clear();

                break;

            default:
                break;
        }
    }

    @Override
    public void onHousePertyFloor(int parentItem, int item) {

        // Flips one option's flag, where parentItem picks the group and item the option inside it,
        // as passed by the adapter. A second tap on the same option turns it back off.
        mHousePertyUserList.get(parentItem).getFloorList().get(item)
                .setIsSelected(!mHousePertyUserList.get(parentItem).getFloorList()
                        .get(item).isSelected());
        mHousePertyAdapter.notifyDataSetChanged();

    }

    @Override
    public void onHousePertyDirect(int parentItem, int item) {

        mHousePertyUserList.get(parentItem).getDirections().get(item)
                .setIsSelected(!mHousePertyUserList.get(parentItem)
                        .getDirections().get(item).isSelected());
        mHousePertyAdapter.notifyDataSetChanged();


    }

    @Override
    public void onHousePertyDecorate(int parentItem, int item) {

        mHousePertyUserList.get(parentItem).getDecorates().get(item)
                .setIsSelected(!mHousePertyUserList.get(parentItem).getDecorates()
                        .get(item).isSelected());
        mHousePertyAdapter.notifyDataSetChanged();

    }

    /**
     * Implemented by the owning screen: onHousePertySure gets the confirmed selections, and the
     * other two mark the panel being shown and hidden.
     */
    public interface OnHousePertySecListener {

        void onHousePertySure(List<String> directions, List<String> decorates,
                              List<String> floors);

        void onHousePertyShow();

        void onHousePertyDis();
    }

    public void setOnHousePertySecListener(
            OnHousePertySecListener mOnHousePertySecListener) {
        this.mOnHousePertySecListener = mOnHousePertySecListener;
    }

}
