/*
 * Fills the number and message fields, clicks send, and checks both the SMS app launch and the
 * analytics event.
 */
package br.com.velbevia.taxi.drivermachine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;

public class EnviarTest extends TelaPrincipal {

	@Test
	public void abreOAppDeSmsEEnviaOEvento() throws Exception {
		((EditText) activity.findViewById(R.id.numero)).setText("11987654321");
		((EditText) activity.findViewById(R.id.mensagem)).setText("Cheguei");
		activity.findViewById(R.id.enviar).performClick();

		// Robolectric records the started activity instead of opening it, so the intent can be
		// inspected here.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, intent.getAction());
		assertEquals("smsto:11987654321", intent.getDataString());
		assertEquals("Cheguei", intent.getStringExtra("sms_body"));
		esperarHit("ea=enviar, ec=sms, el=" + MainActivity.TELA);
	}
}
