/*
 * Shows one image, loaded from a URL. newInstance stores the URL in the arguments under "url", so
 * it survives re-creation. onCreate reads it back, and onCreateView hands it to the image loader.
 */
package com.qf.ytreal.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qf.ytreal.R;
import com.qf.ytreal.utils.LImageLoaderUtils;

/**
 * 查看大图的一页: 整张显示一张图片
 */
public class ImageDetailFragment extends Fragment {

    private String mImageUrl;

    public static ImageDetailFragment newInstance(String imageUrl) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString("url", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the URL stays null.
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_image_detail, container, false);
        ImageView ivImage = (ImageView) mView.findViewById(R.id.iv_image);
        LImageLoaderUtils.getInstance().displayImage(getActivity(), mImageUrl, ivImage);
        return mView;
    }
}
