package com.syrolio.activities.waitingroom;

import android.os.Bundle;

import com.syrolio.base.BaseActivity;
import com.perkbox.medical.R;

import app.waitingroom.ConnectionGoodOkListener;

/**
 * Tells the user their connection is good. OK returns RESULT_OK to the connection test.
 */
public class WaitingRoomConnGoodActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_room_conn_good);
        findViewById(R.id.ok_btn).setOnClickListener(new ConnectionGoodOkListener(this));
    }
}
