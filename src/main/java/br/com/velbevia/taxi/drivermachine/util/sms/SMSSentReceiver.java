/*
 * Turns the result of an SMS sent or delivered broadcast into a short toast. The action is matched
 * against SendSMS's SENT_ACTION and DELIVERED_ACTION constants to choose a sent or a delivered
 * message. The receiver's result code chooses success or failure. For a failed send, the
 * no-service and radio-off codes get their own no-signal message.
 */
package br.com.velbevia.taxi.drivermachine.util.sms;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.Toast;

import br.com.velbevia.taxi.drivermachine.R;

public class SMSSentReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
        // This is the result code set by whoever reported the SMS outcome; only Activity.RESULT_OK
        // counts as success, and every other value takes the failure branch.
        int resultCode = getResultCode();

        String toastMsg = null;

        // Each action shows its own success message.
        if (resultCode == Activity.RESULT_OK) {
            // Sucesso...
            if(SendSMS.SENT_ACTION.equals(action)) {
                // Toast
                toastMsg = (String) context.getResources().getText(R.string.sms_enviado_sucesso);
            } else if(SendSMS.DELIVERED_ACTION.equals(action)) {
                // Toast
                toastMsg = (String) context.getResources().getText(R.string.sms_entregue_sucesso);
            }
        } else {
            // Falha!
            if(SendSMS.SENT_ACTION.equals(action)) {
                // Toast

                // Possivelmente a falha foi por causa da qualidade/sinal ou pq modo de voo ligado
                if(resultCode == SmsManager.RESULT_ERROR_NO_SERVICE || resultCode == SmsManager.RESULT_ERROR_RADIO_OFF) {
                    toastMsg = (String) context.getResources().getText(R.string.sms_enviado_falha_sem_sinal);
                } else { // Outra situacao qualquer, sem identificacao...
                    toastMsg = (String) context.getResources().getText(R.string.sms_enviado_falha);
                }
            } else if(SendSMS.DELIVERED_ACTION.equals(action)) {
                // Toast
                toastMsg = (String) context.getResources().getText(R.string.sms_entregue_falha);
            }
        }

        // Exibe Toast
        try {
            // Any exception while showing the toast is caught and dropped, so it never propagates
            // out of onReceive.
            Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();
        } catch(Exception e) {
        }

	}

}
