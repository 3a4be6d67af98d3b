/*
 * Shows a share sheet with its own layout. Once the activity is created, it makes the design
 * library's bottom-sheet container transparent so that only the inflated layout's own background
 * shows.
 */
package com.jalmevio.sht.goods.sort;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jalmevio.sht.core.share.ShareSheetFragment;

public class SortGoodsShareDialog extends ShareSheetFragment {

    /**
     * Stores the showCopy flag in the arguments under "showCopy".
     */
    public static SortGoodsShareDialog newInstance2(boolean showCopy){
        Bundle bundle = new Bundle();
        bundle.putBoolean("showCopy", showCopy);
        SortGoodsShareDialog fg = new SortGoodsShareDialog();
        fg.setArguments(bundle);
        return fg;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs in onActivityCreated, once the dialog's window can be queried; the
        // bottom-sheet container is found by its design library id inside that window.
        Window window = getDialog().getWindow();
        if (window != null) {
            View bottomSheetView = window.findViewById(R.id.design_bottom_sheet);
            if (bottomSheetView != null) {
                bottomSheetView.setBackgroundColor(getActivity().getResources().getColor(android.R.color.transparent));
            }else System.out.println("not found the bottomSheetView!!!!!!!");
        }else System.out.println("not found the window!!!!!!!");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is named with its full package because the imported R belongs to the design
        // library.
        return inflater.inflate(com.jalmevio.sht.goods.R.layout.sort_goods_share_diaglog_fragment, container, false);
    }

}
