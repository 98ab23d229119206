/*
 * Instantiates a channel's SDK wrapper by reflection through its public Context constructor, then
 * passes it the config map. A channel without a class, or a failed lookup or construction, gives
 * null.
 */
package com.syvinor.market.third;

import android.content.Context;

import com.syvinor.market.third.interfaces.ThirdSdk;

import java.lang.reflect.Constructor;
import java.util.Map;

public class ThirdFactory {

    public static ThirdSdk createThird(Context ctx, ThirdChannel channel, Map<String, Object> config) {
        BaseThird third = null;
        try {
            Class<? extends BaseThird> thirdChannels = channel.getThirdClass();
            if (thirdChannels == null) {
                return null;
            }
            //直接创建新的对象
            Constructor<?> constructor = thirdChannels.getConstructor(Context.class);
            third = (BaseThird) constructor.newInstance(ctx);
            // An exception here is only printed; the constructed instance is still returned.
            third.initConfig(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return third;
    }

}
