/*
 * Shows the order amount and the channel names the request allows, read from the REQUEST_PARAMS
 * extra, in a single TextView.
 */
package com.bramelio.plugin.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.bramelio.plugin.conf.code.TRANS_TYPE;
import com.bramelio.plugin.manager.route.dto.RequestParams;
import com.bramelio.plugin.utils.StringUtils;

public class PayMethodActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the REQUEST_PARAMS extra; without it params is null.
        RequestParams params = (RequestParams) getIntent().getSerializableExtra("REQUEST_PARAMS");
        String text = "订单金额: " + params.mhtOrderAmt;
        for (TRANS_TYPE type : TRANS_TYPE.values()) {
            // A blank payChannelType lists every channel; otherwise only the match is listed, so
            // code 13 lists WECHAT_WAPORBANK_PAY alone.
            if (StringUtils.isBlank(params.payChannelType) || type.getCode().equals(params.payChannelType)) {
                text += "\n" + type.name();
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
