/*
 * One page of the guide. newInstance stores the page index in the arguments, onCreate reads it
 * back, and onActivityCreated picks the image for page 0, 1 or 2. Only page 2 makes the enter
 * button visible. Views are bound in onCreateView and released in onDestroyView. Tapping the enter
 * button, or the image on the last page, finishes the host activity and opens the main page route.
 */
package com.brivivo.app.cheok.splash;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseFragment;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;

public class GuideFragment extends BaseFragment {
    @BindView(R.id.guide_image)
    ImageView guideImage;
    @BindView(R.id.guide_content)
    LinearLayout guideContent;
    private static final String INTENT_FLAG = "guideFlag";
    private int mPageFlag;
    private Unbinder unbinder;
    @BindView(R.id.btn_enter)
    Button mBtnEnter;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment; the page
     * index then comes back from the arguments.
     */
    public GuideFragment() {
    }

    public static GuideFragment newInstance(int pageFlag) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        // Keeping the index in the arguments bundle, rather than a field, lets it survive the
        // fragment being recreated.
        args.putInt(INTENT_FLAG, pageFlag);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for a fragment made with the plain constructor instead of
        // newInstance, and this line would then throw.
        mPageFlag = getArguments().getInt(INTENT_FLAG);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_guide, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any other index leaves the image unset and the button at its layout default.
        switch (mPageFlag) {
            case 0:
                guideImage.setBackgroundResource(R.drawable.ic_new_guide_1);
                break;
            case 1:
                guideImage.setBackgroundResource(R.drawable.ic_new_guide_2);
                break;
            case 2:
                guideImage.setBackgroundResource(R.drawable.ic_new_guide_3);
                mBtnEnter.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.guide_image, R.id.btn_enter})
    public void OnClickListener(View view) {

        // Both bound views call this method. The image acts only on page 2, so tapping it on page
        // 0 or 1 does nothing.
        switch (view.getId()) {
            case R.id.btn_enter:
                getBaseCompatActivity().finish();
                Routers.open(getBaseCompatActivity(), RouterPathBuilder.newInstance().setPath("btcust://www.shop.example/index/main").build());
                break;
            case R.id.guide_image:
                if (mPageFlag == 2) {
                    getBaseCompatActivity().finish();
                    Routers.open(getBaseCompatActivity(), RouterPathBuilder.newInstance().setPath("btcust://www.shop.example/index/main").build());
                }
                break;
            default:
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references when the view is destroyed, since the fragment can outlive
        // its view; a new binding is made in each onCreateView.
        unbinder.unbind();
    }
}
