/*
 * Checks the Toast text shown when a sent or delivered result reaches the receiver that the
 * manifest registers for SendSMS's actions.
 */
package br.com.velbevia.taxi.drivermachine.util.sms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SMSSentReceiverTest {

	// Envia o resultado como o sistema faz, ao receiver registrado no manifest, e devolve o texto do Toast
	private String toast(String action, int resultCode) {
		Application app = RuntimeEnvironment.getApplication();
		// Cleared first so that a broadcast showing no Toast yields null instead of an earlier
		// text.
		ShadowToast.reset();
		// The result code goes in as the ordered broadcast's initial code, the way the system
		// passes the send outcome.
		app.sendOrderedBroadcast(new Intent(action), null, null, null, resultCode, null, null);
		// Delivery runs on the main looper, so it must be idled before the Toast exists.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void mostraOResultadoDoEnvioEDaEntrega() {
		assertEquals("SMS enviado com sucesso.", toast(SendSMS.SENT_ACTION, Activity.RESULT_OK));
		assertEquals("SMS entregue com sucesso.", toast(SendSMS.DELIVERED_ACTION, Activity.RESULT_OK));
		String semSinal = "Falha ao enviar o SMS: sem sinal ou modo avião ligado.";
		// Radio off and no service share one message.
		assertEquals(semSinal, toast(SendSMS.SENT_ACTION, SmsManager.RESULT_ERROR_RADIO_OFF));
		assertEquals(semSinal, toast(SendSMS.SENT_ACTION, SmsManager.RESULT_ERROR_NO_SERVICE));
		assertEquals("Falha ao enviar o SMS.", toast(SendSMS.SENT_ACTION, SmsManager.RESULT_ERROR_GENERIC_FAILURE));
		assertEquals("O SMS não foi entregue.", toast(SendSMS.DELIVERED_ACTION, Activity.RESULT_CANCELED));
		// An unrelated action must show no Toast, so the latest text stays null.
		assertEquals(null, toast("outra", Activity.RESULT_OK));
	}
}
