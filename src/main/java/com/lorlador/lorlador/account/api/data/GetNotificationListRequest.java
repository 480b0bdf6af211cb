/*
 * Builds a GET request for one user's notification list, paged by offset and size, and folds its
 * success and error callbacks into one. The constructor fixes the client id that goes into the
 * URL. setPage should be called before the params are read; otherwise both page values stay 0.
 * getParams adds page_size and page_offset to whatever the base request already supplies.
 */
package com.lorlador.lorlador.account.api.data;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.notifications.data.NotificationListData;

import java.util.Map;

public class GetNotificationListRequest extends BaseRequest
{
    /**
     * Success calls onResponse with the data and a null message. Error calls it with null data and
     * the message, so implementers only handle one method.
     */
    public static abstract class Listener extends BaseObjRequestListener<NotificationListData>
    {
        public Listener()
        {
            super(NotificationListData.class);
        }

        @Override
        public void onResponse(ApiRequest request, NotificationListData data)
        {
            onResponse(data, null);
        }

        @Override
        public void onError(ApiRequest request, String errorMsg)
        {
            onResponse(null, errorMsg);
        }

        public abstract void onResponse(NotificationListData data, String errorMsg);
    }

    // Base
    private final long clientId;

    // Parameters
    private long pageSize;
    private long pageOffset;

    public GetNotificationListRequest(long clientId, Listener listener)
    {
        super(listener);
        this.clientId = clientId;
    }

    /**
     * Takes the offset first and the size second, which is the reverse of the order of the field
     * declarations.
     */
    public void setPage(long pageOffset, long pageSize)
    {
        this.pageOffset = pageOffset;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl()
    {
        return "https://api.service.example/api/1/users/" + clientId + "/app_notifications";
    }

    @Override
    public Method getMethod()
    {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams()
    {
        // Starts from the base params so that shared entries are kept, and adds the two page keys
        // on top.
        Map<String, Object> params = super.getParams();
        params.put("page_size", pageSize);
        params.put("page_offset", pageOffset);
        return params;
    }
}
