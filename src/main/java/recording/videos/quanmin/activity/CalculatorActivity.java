package recording.videos.quanmin.activity;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.ad.AdActivity;

public class CalculatorActivity extends AdActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_calculator;
    }
}
