/*
 * Service-side handler for the process callback interface: it answers a count request with the
 * number of activities on the activity stack, as JSON text in a new model.
 */
package com.caltavio.gts.components.service.remote.count;

import android.os.RemoteException;

import com.caltavio.baflibrary.activity.ActivityStack;
import com.caltavio.gts.EntityActivityModel;
import com.caltavio.gts.IProcessCallBack;
import com.google.gson.Gson;

public class CacheCountStub extends IProcessCallBack.Stub {

    /**
     * 获取当前打开的Activity数量
     */
    public static final int MODEL_TYPE_COUNT = 1;

    /**
     * 按请求类型处理，类型不支持时返回null
     */
    @Override
    public EntityActivityModel process(EntityActivityModel bean) throws RemoteException {
        if (bean == null) {
            return null;
        }
        EntityActivityModel result = null;
        switch (bean.getType()) {
            case MODEL_TYPE_COUNT:
                // Counts the stack in the process where this stub runs; with 3 activities open,
                // Gson turns the int into the text 3, which becomes the result's data.
                int count = ActivityStack.getInstance().getActivityStack().size();
                result = new EntityActivityModel();
                String json = new Gson().toJson(count);
                result.setData(json);
                break;
        }
        return result;
    }
}
