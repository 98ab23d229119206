/*
 * Keeps one third-party SDK wrapper per channel in a static map and passes app events on to them.
 * getEnabledChannels picks the channels whose required extras are all configured, and init then
 * rebuilds the map from the supported ones through ThirdFactory. The dispatch methods forward
 * Activity callbacks to every cached wrapper, while requestUrl and getData address a single
 * channel. The purchase and event logging methods create and cache a wrapper on first use for
 * channels that init did not set up. Each dispatch, request and logging method returns early until
 * ApplicationHolder has a context.
 */
package com.syvinor.market.third;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syvinor.market.MkConfig;
import com.syvinor.market.core.ApplicationHolder;
import com.syvinor.market.third.interfaces.OnResultListener;
import com.syvinor.market.third.interfaces.ThirdSdk;
import com.syvinor.market.utils.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ThirdManager {
    /**
     * Keyed by channel, with at most one wrapper each. A value can be null when ThirdFactory
     * failed, so readers check for null. Because this is a HashMap, dispatch order follows
     * hashing, not the order of enabledChannels.
     */
    private static final Map<ThirdChannel, ThirdSdk> listeners = new HashMap<>();
    /**
     * The logging methods put the wrapper they are about to call here, and read it only right
     * after setting it within the same method.
     */
    private static ThirdSdk currentThird = null;

    /**
     * Returns the map's live values view, so later init or lazy creation shows through it, and the
     * view can contain null entries.
     */
    protected static Collection<ThirdSdk> getListeners() {
        return listeners != null ? listeners.values() : null;
    }

    /**
     * Builds a fresh list on each call and does not touch the cached map; init takes such a list
     * as its input.
     */
    public static List<ThirdChannel> getEnabledChannels(MkConfig config) {
        //检查渠道所需的参数是否都已配置，没有参数的渠道不启用
        Logger.debug("check channels");
        List<ThirdChannel> enabledChannels = new ArrayList<>();
        try {
            for (ThirdChannel thirdChannels : ThirdChannel.values()) {
                // Starts false, so a channel whose getParams is empty never enters the loop and is
                // never enabled.
                boolean isEnableChannel = false;
                for (String key : thirdChannels.getParams()) {
                    Logger.debug("check channels third extra: " + config.getThirdExtra(key));
                    // One missing extra disables the channel. With params a and b, a set and b
                    // null gives false after the break; both set gives true.
                    if (config.getThirdExtra(key) == null) {
                        isEnableChannel = false;
                        break;
                    }
                    isEnableChannel = true;
                }
                if (isEnableChannel) {
                    Logger.debug(thirdChannels.getTag() + " is enable");
                    enabledChannels.add(thirdChannels);
                }
            }
        } catch (Exception e) {
            // A failure stops the scan, so the channels found before it are still returned.
            Logger.error("check channel error:" + e.toString());
        }
        return enabledChannels;
    }

    /**
     * Rebuilds the cache. Clearing first means a second call drops the wrappers from the first,
     * and channels where isSupport is false are skipped even if enabled.
     */
    public static void init(Context ctx, MkConfig config, List<ThirdChannel> enabledChannels) {
        listeners.clear();
        for (int i = 0; i < enabledChannels.size(); i++) {
            try {
                ThirdChannel channel = enabledChannels.get(i);
                if (channel.isSupport()) {
                    Logger.debug("init third channel: " + channel.getTag());
                    // The factory's result goes in even when null, so containsKey stays true and
                    // the logging methods will not try to build that channel again.
                    ThirdSdk third = ThirdFactory.createThird(ctx, channel, config.getThirdConfig());
                    listeners.put(channel, third);
                }
            } catch (NoClassDefFoundError e) {
                Logger.error("init error(ignore):" + e.toString());
            } catch (Exception e) {
                Logger.error("init exception(ignore):" + e.toString());
            }
        }
    }

    /**
     * Forwards onStart to each cached wrapper. The other dispatch methods below follow the same
     * pattern of guards, null check and per-wrapper catch.
     */
    public static void dispatchStart(Activity a) {
        // Nothing is dispatched until ApplicationHolder has a context, even if init already filled
        // the map.
        if (ApplicationHolder.getInstance().getContext() == null) {
            return;
        }
        if (listeners.size() <= 0) {
            return;
        }
        Iterator<ThirdChannel> iter = listeners.keySet().iterator();
        while (iter.hasNext()) {
            ThirdChannel channel = iter.next();
            try {
                // Each wrapper sits in its own try, so one that throws does not stop the rest from
                // receiving the call.
                ThirdSdk listener = listeners.get(channel);
                // 分发事件
                if (listener != null) {
                    listener.onStart(a);
                }
            } catch (Exception e) {
                Logger.error("onStart exception(ignore):" + e.toString());
            } catch (NoClassDefFoundError e) {
                Logger.error("onStart error(ignore):" + e.toString());
            }
        }
    }

    /**
     * Forwards onCreate with the saved-state bundle exactly as received, which Android passes as
     * null on a fresh start.
     */
    public static void dispatchCreate(Activity ctx, Bundle bundle) {
        if (ApplicationHolder.getInstance().getContext() == null) {
            return;
        }
        if (listeners.size() <= 0) {
            return;
        }

        Iterator<ThirdChannel> iter = listeners.keySet().iterator();
        while (iter.hasNext()) {
            ThirdChannel channel = iter.next();
            try {
                ThirdSdk listener = listeners.get(channel);
                // 分发事件
                if (listener != null) {
                    listener.onCreate(ctx, bundle);
                }
            } catch (Exception e) {
                Logger.error("onCreate exception(ignore):" + e.toString());
            } catch (NoClassDefFoundError e) {
                Logger.error("onCreate error(ignore):" + e.toString());
            }
        }
    }

    public static void dispatchStop(Activity a) {
        if (ApplicationHolder.getInstance().getContext() == null) {
            return;
        }
        if (listeners.size() <= 0) {
            return;
        }

        Iterator<ThirdChannel> iter = listeners.keySet().iterator();
        while (iter.hasNext()) {
            ThirdChannel channel = iter.next();
            try {
                ThirdSdk listener = listeners.get(channel);
                // 分发事件
                if (listener != null) {
                    listener.onStop(a);
                }
            } catch (Exception e) {
                Logger.error("onStop exception(ignore):" + e.toString());
            } catch (NoClassDefFoundError e) {
                Logger.error("onStop error(ignore):" + e.toString());
            }
        }
    }

    /**
     * Forwards onDestroy but leaves the wrappers in the map, so they keep receiving later
     * callbacks until init clears it.
     */
    public static void dispatchDestroy(Activity ctx) {
        if (ApplicationHolder.getInstance().getContext() == null) {
            return;
        }
        if (listeners.size() <= 0) {
            return;
        }

        Iterator<ThirdChannel> iter = listeners.keySet().iterator();
        while (iter.hasNext()) {
            ThirdChannel channel = iter.next();
            try {

                ThirdSdk listener = listeners.get(channel);
                // 分发事件
                if (listener != null) {
                    listener.onDestroy(ctx);
                }
            } catch (Exception e) {
                Logger.error("onDestroy exception(ignore):" + e.toString());
            } catch (NoClassDefFoundError e) {
                Logger.error("onDestroy error(ignore):" + e.toString());
            }
        }
    }

    public static void dispatchResume(Activity ctx) {
        if (ApplicationHolder.getInstance().getContext() == null) {
            return;
        }
        if (listeners.size() <= 0) {
            return;
        }

        Iterator<ThirdChannel> iter = listeners.keySet().iterator();
        while (iter.hasNext()) {
            ThirdChannel channel = iter.next();
            try {

                ThirdSdk listener = listeners.get(channel);
                if (listener != null) {
                    listener.onResume(ctx);
                }
            } catch (Exception e) {
                Logger.error("onResume exception(ignore):" + e.toString());
            } catch (NoClassDefFoundError e) {
                Logger.error("onResume error(ignore):" + e.toString());
            }
        }

    }

    /**
     * Forwards the new Intent unchanged, so every wrapper sees the same object.
     */
    public static void dispatchNewIntent(Activity ctx, Intent intent) {
        if (ApplicationHolder.getInstance().getContext() == null) {
            return;
        }
        if (listeners.size() <= 0) {
            return;
        }

        Iterator<ThirdChannel> iter = listeners.keySet().iterator();
        while (iter.hasNext()) {
            ThirdChannel channel = iter.next();
            try {
                ThirdSdk listener = listeners.get(channel);
                if (listener != null) {
                    listener.onNewIntent(ctx, intent);
                }
            } catch (Exception e) {
                Logger.error("onNewIntent exception(ignore):" + e.toString());
            } catch (NoClassDefFoundError e) {
                Logger.error("onNewIntent error(ignore):" + e.toString());
            }
        }
    }

    /**
     * Forwards onPause to each wrapper in the map's iteration order, which sets no order between
     * channels.
     */
    public static void dispatchPause(Activity ctx) {
        if (ApplicationHolder.getInstance().getContext() == null) {
            return;
        }
        if (listeners.size() <= 0) {
            return;
        }

        Iterator<ThirdChannel> iter = listeners.keySet().iterator();
        while (iter.hasNext()) {
            ThirdChannel channel = iter.next();
            try {

                ThirdSdk listener = listeners.get(channel);
                if (listener != null) {
                    listener.onPause(ctx);
                }
            } catch (Exception e) {
                Logger.error("onPause exception(ignore):" + e.toString());
            } catch (NoClassDefFoundError e) {
                Logger.error("onPause error(ignore):" + e.toString());
            }
        }
    }

    /**
     * requestCode and resultCode are passed through untouched, so every wrapper receives every
     * result and has to ignore codes it did not start.
     */
    public static void dispatchActivityResult(Activity ctx, int requestCode, int resultCode, Intent data) {
        if (ApplicationHolder.getInstance().getContext() == null) {
            return;
        }
        if (listeners.size() <= 0) {
            return;
        }

        Iterator<ThirdChannel> iter = listeners.keySet().iterator();
        while (iter.hasNext()) {
            ThirdChannel channel = iter.next();
            try {
                ThirdSdk listener = listeners.get(channel);
                if (listener != null) {
                    listener.onActivityResult(ctx, requestCode, resultCode, data);
                }
            } catch (Exception e) {
                Logger.error("onActivityResult exception(ignore):" + e.toString());
            } catch (NoClassDefFoundError e) {
                Logger.error("onActivityResult error(ignore):" + e.toString());
            }
        }
    }

    /**
     * The permissions and grantResults arrays are the same instances for all wrappers, so one that
     * modifies them changes what later ones see.
     */
    public static void dispatchRequestPermissionsResult(Activity ctx, int requestCode, String[] permissions, int[] grantResults) {
        if (ApplicationHolder.getInstance().getContext() == null) {
            return;
        }
        if (listeners.size() <= 0) {
            return;
        }

        Iterator<ThirdChannel> iter = listeners.keySet().iterator();
        while (iter.hasNext()) {
            ThirdChannel channel = iter.next();
            try {
                ThirdSdk listener = listeners.get(channel);
                if (listener != null) {
                    listener.onRequestPermissionsResult(ctx, requestCode, permissions, grantResults);
                }
            } catch (Exception e) {
                Logger.error("onRequestPermissionsResult exception(ignore):" + e.toString());
            } catch (NoClassDefFoundError e) {
                Logger.error("onRequestPermissionsResult error(ignore):" + e.toString());
            }
        }
    }

    public static void dispatchRestart(Activity ctx) {
        if (ApplicationHolder.getInstance().getContext() == null) {
            return;
        }
        if (listeners.size() <= 0) {
            return;
        }

        Iterator<ThirdChannel> iter = listeners.keySet().iterator();
        while (iter.hasNext()) {
            ThirdChannel channel = iter.next();
            try {

                ThirdSdk listener = listeners.get(channel);
                if (listener != null) {
                    listener.onRestart(ctx);
                }
            } catch (Exception e) {
                Logger.error("onRestart exception(ignore):" + e.toString());
            } catch (NoClassDefFoundError e) {
                Logger.error("onRestart error(ignore):" + e.toString());
            }
        }
    }

    /**
     * Asks only the given channel's wrapper. The result arrives through listener, and if a guard
     * fails or the channel has no wrapper, the listener is never called.
     */
    public static void requestUrl(Activity context, ThirdChannel channel, Bundle bundle, OnResultListener listener) {
        if (ApplicationHolder.getInstance().getContext() == null) {
            return;
        }
        // Unlike the logging methods, this does not create a wrapper for an uncached channel.
        if (listeners.size() <= 0) {
            return;
        }

        try {
            ThirdSdk sdk = listeners.get(channel);
            if (sdk != null) {
                sdk.getUrl(context, bundle, listener);
            }
        } catch (Exception e) {
            Logger.error("getUrl exception(ignore):" + e.toString());
        } catch (NoClassDefFoundError e) {
            Logger.error("getUrl error(ignore):" + e.toString());
        }

    }

    /**
     * Returns the channel wrapper's bundle, or null when there is no context, the map is empty,
     * the channel has no wrapper, or its call throws.
     */
    public static Bundle getData(Activity context, ThirdChannel channel) {
        if (ApplicationHolder.getInstance().getContext() == null) {
            return null;
        }
        if (listeners.size() <= 0) {
            return null;
        }

        try {
            ThirdSdk sdk = listeners.get(channel);
            if (sdk != null) {
                return sdk.getData(context);
            }
        } catch (Exception e) {
            Logger.error("getData exception(ignore):" + e.toString());
        } catch (NoClassDefFoundError e) {
            Logger.error("getData error(ignore):" + e.toString());
        }
        return null;
    }

    //打点集合 开始
    public static void logPurchase(ThirdChannel channel, String inAppPurchaseData, double purchaseAmount, String currencyCode) {
        // There is no empty-map check here, because an uncached channel gets a wrapper built on
        // the spot.
        if (ApplicationHolder.getInstance().getContext() == null) {
            return;
        }

        // Testing containsKey rather than testing for null means a channel cached as null stays
        // null and is not rebuilt on later calls.
        if (listeners.containsKey(channel)) {
            currentThird = listeners.get(channel);
            if (currentThird != null) {
                // This method has no try, so an exception from the wrapper reaches the caller.
                currentThird.logPurchase(inAppPurchaseData, purchaseAmount, currencyCode);
            }
        } else {
            // Lazy creation uses the context and third-party config stored in ApplicationHolder,
            // not values passed to init.
            currentThird = ThirdFactory.createThird(ApplicationHolder.getInstance().getContext(), channel, ApplicationHolder.getInstance().getConfig().getThirdConfig());
            if (currentThird != null) {
                currentThird.logPurchase(inAppPurchaseData, purchaseAmount, currencyCode);
            }
            // Cached even when null, so creation is attempted only once per channel.
            listeners.put(channel, currentThird);
        }
    }

    /**
     * Does the same lookup and lazy creation as logPurchase, repeated for each listed channel
     * inside its own try, so one channel failing does not stop the others.
     */
    public static void logPurchaseThird(String inAppPurchaseData, double purchaseAmount, String currencyCode, List<ThirdChannel> channels) {
        if (ApplicationHolder.getInstance().getContext() == null) {
            return;
        }

        for (int i = 0; i < channels.size(); i++) {
            try {
                ThirdChannel channel = channels.get(i);
                if (listeners.containsKey(channel)) {
                    currentThird = listeners.get(channel);
                    if (currentThird != null) {
                        currentThird.logPurchase(inAppPurchaseData, purchaseAmount, currencyCode);
                    }
                } else {
                    currentThird = ThirdFactory.createThird(ApplicationHolder.getInstance().getContext(), channel, ApplicationHolder.getInstance().getConfig().getThirdConfig());
                    if (currentThird != null) {
                        currentThird.logPurchase(inAppPurchaseData, purchaseAmount, currencyCode);
                    }
                    listeners.put(channel, currentThird);
                }
            } catch (Exception e) {
                Logger.error("logPurchaseThird exception(ignore):" + e.toString());
            } catch (NoClassDefFoundError e) {
                Logger.error("logPurchaseThird error(ignore):" + e.toString());
            }
        }
    }

    /**
     * Mirrors logPurchase for events, passing dealNum and the bundle to the three-argument
     * sendEvent; as there, exceptions are not caught.
     */
    public static void sendEvent(ThirdChannel channel, String eventName, Double dealNum, Bundle paramsValueToEvent) {
        if (ApplicationHolder.getInstance().getContext() == null) {
            return;
        }

        if (listeners.containsKey(channel)) {
            currentThird = listeners.get(channel);
            if (currentThird != null) {
                currentThird.sendEvent(eventName, dealNum, paramsValueToEvent);
            }
        } else {
            currentThird = ThirdFactory.createThird(ApplicationHolder.getInstance().getContext(), channel, ApplicationHolder.getInstance().getConfig().getThirdConfig());
            if (currentThird != null) {
                currentThird.sendEvent(eventName, dealNum, paramsValueToEvent);
            }
            listeners.put(channel, currentThird);
        }
    }


    /**
     * Uses the two-argument sendEvent, so no amount is sent, and catches failures per channel as
     * logPurchaseThird does.
     */
    public static void sendEventThird(String eventName, Bundle paramsValueToEvent, List<ThirdChannel> channels) {
        if (ApplicationHolder.getInstance().getContext() == null) {
            return;
        }

        for (int i = 0; i < channels.size(); i++) {
            try {
                ThirdChannel channel = channels.get(i);
                if (listeners.containsKey(channel)) {
                    currentThird = listeners.get(channel);
                    if (currentThird != null) {
                        currentThird.sendEvent(eventName, paramsValueToEvent);
                    }
                } else {
                    currentThird = ThirdFactory.createThird(ApplicationHolder.getInstance().getContext(), channel, ApplicationHolder.getInstance().getConfig().getThirdConfig());
                    if (currentThird != null) {
                        currentThird.sendEvent(eventName, paramsValueToEvent);
                    }
                    // The put does not disturb the loop, which walks the caller's list rather than
                    // the map.
                    listeners.put(channel, currentThird);
                }
            } catch (Exception e) {
                Logger.error("sendEventThird exception(ignore):" + e.toString());
            } catch (NoClassDefFoundError e) {
                Logger.error("sendEventThird error(ignore):" + e.toString());
            }
        }

    }

}
