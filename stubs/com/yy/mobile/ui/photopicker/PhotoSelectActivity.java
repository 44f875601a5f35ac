// Stand-in for the host's photo picker behind the ARouter route /photos/photoSelectActivity.
package com.yy.mobile.ui.photopicker;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

import java.io.File;

public class PhotoSelectActivity extends Activity {
    public static final String PATH = "/photos/photoSelectActivity";
    private static boolean routed;

    // ARouter finds its interceptor service by scanning dex files, which this host has none of:
    // registered before init, init can set it up, and routes without green channel work.
    public static synchronized void route(Application app) {
        if (routed) return;
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(app);
        ARouter.getInstance().addRouteGroup(routes -> routes.put(PATH,
                RouteMeta.build(RouteType.ACTIVITY, PhotoSelectActivity.class, PATH, "photos", -1, Integer.MIN_VALUE)));
        routed = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File[] photos = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, photos));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(0, new Intent().putExtra("take_pic_local_path_key", photos[position].getPath()));
            finish();
        });
        setContentView(list);
    }
}
