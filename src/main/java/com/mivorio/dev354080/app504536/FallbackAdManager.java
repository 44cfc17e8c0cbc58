/*
 * Keeps one static slot per AdNetwork subclass and forwards the start, resume and pause hooks to
 * each slot that is set, always in the same field order. It is the FallbackCallback that AdNetwork
 * keeps in its callback field. getNextFallbackNetwork advances a static index, looks for a network
 * at that position, gives it this manager as callback and asks ViewReplacer for a view for its
 * layout. resetFallbackIndex puts the walk back at its start. All state is static, so every
 * instance and activity sees the same slots and index.
 */
package com.mivorio.dev354080.app504536;

import android.app.Activity;
import android.view.View;

public final class FallbackAdManager implements FallbackCallback {
   /**
    * Slots stay null until filled. The only slot this class fills itself is leadBoltAdNetwork,
    * created on demand in getNextFallbackNetwork. Every hook skips null slots.
    */
   private static AdNetworkOne adNetworkOne;
   private static NullAdNetwork nullAdNetwork;
   private static AdNetworkTwo adNetworkTwo;
   private static AdNetworkThree adNetworkThree;
   private static AdNetworkFour adNetworkFour;
   private static AdNetworkFive adNetworkFive;
   private static LeadBoltAdNetwork leadBoltAdNetwork;
   private static DisabledAdNetwork disabledAdNetwork;
   private static AdNetworkSeven adNetworkSeven;
   private static AdNetworkEight adNetworkEight;
   private static EmptyAdNetwork emptyAdNetwork;
   private static AdNetworkNine adNetworkNine;
   private static AdNetworkTen adNetworkTen;
   private static AdNetworkEleven adNetworkEleven;
   private static AdNetworkTwelve adNetworkTwelve;
   /**
    * Position in the fallback walk. resetFallbackIndex sets it to 0, and each
    * getNextFallbackNetwork call with a non-null view moves it forward by one first.
    */
   private static int currentFallbackIndex = 0;
   /**
    * Compile-time constant; while it is false, the walk in getNextFallbackNetwork skips every
    * position.
    */
   private final static boolean debugEnabled = false;
   private final static boolean verboseLogging = false;
   private static int adNetworkOneIndex = -1;
   private static int nullAdNetworkIndex = -1;
   private static int adNetworkTwoIndex = -1;
   private static int adNetworkThreeIndex = -1;
   private static int adNetworkFourIndex = -1;
   private static int adNetworkFiveIndex = -1;
   private static int leadBoltIndex = 0;
   private static int disabledAdNetworkIndex = -1;
   private static int adNetworkSevenIndex = -1;
   private static int adNetworkEightIndex = -1;
   private static int emptyAdNetworkIndex = -1;
   private static int adNetworkNineIndex = -1;
   private static int adNetworkTenIndex = -1;
   private static int adNetworkElevenIndex = -1;
   private static int adNetworkTwelveIndex = -1;
   private static int adNetworkOneFallbackIndex = -1;
   private static int nullAdNetworkFallbackIndex = -1;
   private static int adNetworkTwoFallbackIndex = -1;
   private static int adNetworkThreeFallbackIndex = -1;
   private static int adNetworkFourFallbackIndex = -1;
   private static int adNetworkFiveFallbackIndex = -1;
   private static int leadBoltFallbackIndex = -1;
   private static int disabledAdNetworkFallbackIndex = -1;
   private static int adNetworkSevenFallbackIndex = -1;
   private static int adNetworkEightFallbackIndex = -1;
   private static int emptyAdNetworkFallbackIndex = -1;
   private static int adNetworkNineFallbackIndex = -1;
   private static int adNetworkTenFallbackIndex = -1;
   private static int adNetworkElevenFallbackIndex = -1;
   private static int adNetworkTwelveFallbackIndex = -1;
   private static boolean unusedFlag = false;
   /**
    * Upper bound of the walk: with debugEnabled false this is Math.max(0, 9), which is 9.
    */
   private final static int maxFallbackIndex = Math.max(debugEnabled ? 1 : 0, 9);

   /**
    * Calls onStart on every slot that holds a network, in field order. A subclass that does not
    * override the hook does nothing here, since AdNetwork.onStart is empty.
    */
   static void onStart(Activity activity) {
      if(adNetworkOne != null) {
         adNetworkOne.onStart(activity);
      }

      if(nullAdNetwork != null) {
         nullAdNetwork.onStart(activity);
      }

      if(adNetworkTwo != null) {
         adNetworkTwo.onStart(activity);
      }

      if(adNetworkThree != null) {
         adNetworkThree.onStart(activity);
      }

      if(adNetworkFour != null) {
         adNetworkFour.onStart(activity);
      }

      if(adNetworkFive != null) {
         adNetworkFive.onStart(activity);
      }

      if(leadBoltAdNetwork != null) {
         leadBoltAdNetwork.onStart(activity);
      }

      if(disabledAdNetwork != null) {
         disabledAdNetwork.onStart(activity);
      }

      if(adNetworkSeven != null) {
         adNetworkSeven.onStart(activity);
      }

      if(adNetworkEight != null) {
         adNetworkEight.onStart(activity);
      }

      if(emptyAdNetwork != null) {
         emptyAdNetwork.onStart(activity);
      }

      if(adNetworkNine != null) {
         adNetworkNine.onStart(activity);
      }

      if(adNetworkTen != null) {
         adNetworkTen.onStart(activity);
      }

      if(adNetworkEleven != null) {
         adNetworkEleven.onStart(activity);
      }

      if(adNetworkTwelve != null) {
         adNetworkTwelve.onStart(activity);
      }

   }

   static void prepareNetworks() {
      if(adNetworkOne != null) {
         AdNetworkOne network = adNetworkOne;
      }

      if(nullAdNetwork != null) {
         NullAdNetwork network = nullAdNetwork;
      }

      if(adNetworkTwo != null) {
         AdNetworkTwo network = adNetworkTwo;
      }

      if(adNetworkThree != null) {
         AdNetworkThree network = adNetworkThree;
      }

      if(adNetworkFour != null) {
         AdNetworkFour network = adNetworkFour;
      }

      if(adNetworkFive != null) {
         AdNetworkFive network = adNetworkFive;
      }

      if(leadBoltAdNetwork != null) {
         LeadBoltAdNetwork network = leadBoltAdNetwork;
      }

      if(disabledAdNetwork != null) {
         DisabledAdNetwork network = disabledAdNetwork;
      }

      if(adNetworkSeven != null) {
         AdNetworkSeven network = adNetworkSeven;
      }

      if(adNetworkEight != null) {
         AdNetworkEight network = adNetworkEight;
      }

      if(emptyAdNetwork != null) {
         EmptyAdNetwork network = emptyAdNetwork;
      }

      if(adNetworkNine != null) {
         AdNetworkNine network = adNetworkNine;
      }

      if(adNetworkTen != null) {
         AdNetworkTen network = adNetworkTen;
      }

      if(adNetworkEleven != null) {
         AdNetworkEleven network = adNetworkEleven;
      }

      if(adNetworkTwelve != null) {
         AdNetworkTwelve network = adNetworkTwelve;
      }

   }

   /**
    * Same forwarding as onStart, for the resume hook and in the same order.
    */
   static void onResume(Activity activity) {
      if(adNetworkOne != null) {
         adNetworkOne.onResume(activity);
      }

      if(nullAdNetwork != null) {
         nullAdNetwork.onResume(activity);
      }

      if(adNetworkTwo != null) {
         adNetworkTwo.onResume(activity);
      }

      if(adNetworkThree != null) {
         adNetworkThree.onResume(activity);
      }

      if(adNetworkFour != null) {
         adNetworkFour.onResume(activity);
      }

      if(adNetworkFive != null) {
         adNetworkFive.onResume(activity);
      }

      if(leadBoltAdNetwork != null) {
         leadBoltAdNetwork.onResume(activity);
      }

      if(disabledAdNetwork != null) {
         disabledAdNetwork.onResume(activity);
      }

      if(adNetworkSeven != null) {
         adNetworkSeven.onResume(activity);
      }

      if(adNetworkEight != null) {
         adNetworkEight.onResume(activity);
      }

      if(emptyAdNetwork != null) {
         emptyAdNetwork.onResume(activity);
      }

      if(adNetworkNine != null) {
         adNetworkNine.onResume(activity);
      }

      if(adNetworkTen != null) {
         adNetworkTen.onResume(activity);
      }

      if(adNetworkEleven != null) {
         adNetworkEleven.onResume(activity);
      }

      if(adNetworkTwelve != null) {
         adNetworkTwelve.onResume(activity);
      }

   }

   static void refreshNetworks() {
      if(adNetworkOne != null) {
         AdNetworkOne network = adNetworkOne;
      }

      if(nullAdNetwork != null) {
         NullAdNetwork network = nullAdNetwork;
      }

      if(adNetworkTwo != null) {
         AdNetworkTwo network = adNetworkTwo;
      }

      if(adNetworkThree != null) {
         AdNetworkThree network = adNetworkThree;
      }

      if(adNetworkFour != null) {
         AdNetworkFour network = adNetworkFour;
      }

      if(adNetworkFive != null) {
         AdNetworkFive network = adNetworkFive;
      }

      if(leadBoltAdNetwork != null) {
         LeadBoltAdNetwork network = leadBoltAdNetwork;
      }

      if(disabledAdNetwork != null) {
         DisabledAdNetwork network = disabledAdNetwork;
      }

      if(adNetworkSeven != null) {
         AdNetworkSeven network = adNetworkSeven;
      }

      if(adNetworkEight != null) {
         AdNetworkEight network = adNetworkEight;
      }

      if(emptyAdNetwork != null) {
         EmptyAdNetwork network = emptyAdNetwork;
      }

      if(adNetworkNine != null) {
         AdNetworkNine network = adNetworkNine;
      }

      if(adNetworkTen != null) {
         AdNetworkTen network = adNetworkTen;
      }

      if(adNetworkEleven != null) {
         AdNetworkEleven network = adNetworkEleven;
      }

      if(adNetworkTwelve != null) {
         AdNetworkTwelve network = adNetworkTwelve;
      }

   }

   /**
    * Same forwarding for the pause hook; the field order matches onStart and onResume.
    */
   static void onPause(Activity activity) {
      if(adNetworkOne != null) {
         adNetworkOne.onPause(activity);
      }

      if(nullAdNetwork != null) {
         nullAdNetwork.onPause(activity);
      }

      if(adNetworkTwo != null) {
         adNetworkTwo.onPause(activity);
      }

      if(adNetworkThree != null) {
         adNetworkThree.onPause(activity);
      }

      if(adNetworkFour != null) {
         adNetworkFour.onPause(activity);
      }

      if(adNetworkFive != null) {
         adNetworkFive.onPause(activity);
      }

      if(leadBoltAdNetwork != null) {
         leadBoltAdNetwork.onPause(activity);
      }

      if(disabledAdNetwork != null) {
         disabledAdNetwork.onPause(activity);
      }

      if(adNetworkSeven != null) {
         adNetworkSeven.onPause(activity);
      }

      if(adNetworkEight != null) {
         adNetworkEight.onPause(activity);
      }

      if(emptyAdNetwork != null) {
         emptyAdNetwork.onPause(activity);
      }

      if(adNetworkNine != null) {
         adNetworkNine.onPause(activity);
      }

      if(adNetworkTen != null) {
         adNetworkTen.onPause(activity);
      }

      if(adNetworkEleven != null) {
         adNetworkEleven.onPause(activity);
      }

      if(adNetworkTwelve != null) {
         adNetworkTwelve.onPause(activity);
      }

   }

   static void onDestroy() {
   }

   @Override
   public final void resetFallbackIndex() {
      currentFallbackIndex = 0;
   }

   @Override
   public final void getNextFallbackNetwork(Activity activity, View view) {
      // A null view makes the call do nothing, not even advance the index.
      if(view != null) {
         int index = currentFallbackIndex + 1;
         // Stored before the walk, so the shared index moves one step per call even when no
         // network is found.
         currentFallbackIndex = index;
         AdNetwork network;

         // Walk the fallback order until a configured network is found
         while(true) {
            // Past position 9 the walk ends with network null. Neither the callback setup nor the
            // view swap below runs, and the original view stays in place.
            if(index > maxFallbackIndex) {
               network = null;
               break;
            }

            // With debugEnabled false this test is true for every index, so each pass just adds
            // one. From currentFallbackIndex 0 the walk goes 1, 2 and so on up to 10, then stops
            // with network null.
            if(!debugEnabled || index != -1) {
               index++;
               continue;
            }

            // Records the position at which a network was picked.
            currentFallbackIndex = index;
            // Created lazily and kept in the static slot, so later picks reuse the same instance.
            if(leadBoltAdNetwork == null) {
               leadBoltAdNetwork = new LeadBoltAdNetwork();
            }

            network = leadBoltAdNetwork;
            break;
         }

         if(network != null) {
            // Links the picked network back to this manager and marks it enabled before its view
            // is set up.
            network.callback = this;
            network.enabled = true;
         }

         if(network != null) {
            // Asks ViewReplacer.replaceView for a view tied to the network's layout id. setupView
            // runs only when a view comes back, and its result is ignored.
            View replacement = ViewReplacer.replaceView(view, network.getLayoutId());
            if(replacement != null) {
               network.setupView(activity, replacement);
               return;
            }
         }
         return;
      }

   }
}
