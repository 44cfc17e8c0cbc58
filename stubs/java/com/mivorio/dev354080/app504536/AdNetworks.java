package com.mivorio.dev354080.app504536;

import android.app.Activity;
import android.view.View;

/**
 * Stand-ins for the ad services, which can't be had here: each network is available and shows
 * the placeholder banner R.layout.ad_placeholder.
 */
abstract class PlaceholderAdNetwork extends AdNetwork {
    @Override
    protected boolean isAvailable() {
        return true;
    }

    @Override
    protected boolean setupView(Activity activity, View view) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ad_placeholder;
    }
}

final class AdNetworkOne extends PlaceholderAdNetwork {}
final class AdNetworkTwo extends PlaceholderAdNetwork {}
final class AdNetworkThree extends PlaceholderAdNetwork {}
final class AdNetworkFour extends PlaceholderAdNetwork {}
final class AdNetworkFive extends PlaceholderAdNetwork {}
final class AdNetworkSeven extends PlaceholderAdNetwork {}
final class AdNetworkEight extends PlaceholderAdNetwork {}
final class AdNetworkNine extends PlaceholderAdNetwork {}
final class AdNetworkTen extends PlaceholderAdNetwork {}
final class AdNetworkEleven extends PlaceholderAdNetwork {}
final class AdNetworkTwelve extends PlaceholderAdNetwork {}
final class LeadBoltAdNetwork extends PlaceholderAdNetwork {}
