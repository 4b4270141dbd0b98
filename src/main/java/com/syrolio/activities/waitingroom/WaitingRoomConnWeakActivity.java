package com.syrolio.activities.waitingroom;

import android.os.Bundle;

import com.syrolio.base.BaseActivity;
import com.perkbox.medical.R;

import app.waitingroom.ConnWeakCancelClick;
import app.waitingroom.ConnWeakConfirmClick;

/**
 * Tells the user their connection is weak. Trying again returns RESULT_OK, so the connection test
 * runs again; continuing returns RESULT_CANCELED and ends the test.
 */
public class WaitingRoomConnWeakActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_room_conn_weak);
        findViewById(R.id.try_again_btn).setOnClickListener(new ConnWeakConfirmClick(this));
        findViewById(R.id.continue_btn).setOnClickListener(new ConnWeakCancelClick(this));
    }
}
