/*
 * Hands an SMS to the device's default messaging app by starting an ACTION_SENDTO intent with an
 * smsto URI and a prefilled body. The two action constants name the broadcasts that
 * SMSSentReceiver reads.
 */
package br.com.velbevia.taxi.drivermachine.util.sms;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SendSMS {

	public static final String SENT_ACTION = "br.com.velbevia.taxi.drivermachine.util.sms_enviado";
	public static final String DELIVERED_ACTION = "br.com.velbevia.taxi.drivermachine.util.sms_entregue";

	private static SendSMS instance;
	
	/**
	 * The class keeps no other fields, so every caller shares one stateless object.
	 */
	public static SendSMS getInstance() {
		if(instance == null) {
			instance = new SendSMS();
		}
		
		return instance;
	}
	
	public void sendSMS(Context context, String smsNumber, String smsText) {
		// Para utilizar o app padrão para enviar SMS
		Uri smsUri = Uri.parse("smsto:"+smsNumber);
		Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
		smsIntent.putExtra("sms_body", smsText);
		context.startActivity(smsIntent);
	}

}
