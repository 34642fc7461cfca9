// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): OnUserEarnedRewardListener as the code names it (onUserEarnedReward takes the SDK's reward item RewardItemImpl).
package rewarded;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.RewardItemImpl;

public interface RewardListener extends OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItemImpl reward);

    @Override
    default void onUserEarnedReward(RewardItem reward) {
        onUserEarnedReward((RewardItemImpl) reward);
    }
}
