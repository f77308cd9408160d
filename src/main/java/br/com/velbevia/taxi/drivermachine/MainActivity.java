/*
 * Runs the main screen, which has a tracking checkbox and a send button. The checkbox state is
 * saved in the default shared preferences under EasyTracker's tracking key. The send button reads
 * the number and message fields, passes them to SendSMS, then reports an analytics event. The
 * screen view is sent once in onCreate, while onStart and onStop report the visible span to
 * EasyTracker.
 */
package br.com.velbevia.taxi.drivermachine;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import br.com.velbevia.taxi.drivermachine.util.EasyTracker;
import br.com.velbevia.taxi.drivermachine.util.sms.SendSMS;

public class MainActivity extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	public static final String TELA = "Principal";

	private SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		EasyTracker.getInstance(this).sendView(TELA);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		CheckBox rastreamento = findViewById(R.id.rastreamento);
		rastreamento.setChecked(prefs.getBoolean(EasyTracker.TRACKING_PREF_KEY, false));
		// Registered after setChecked, so restoring the saved value does not write it back.
		rastreamento.setOnCheckedChangeListener(this);
		findViewById(R.id.enviar).setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	public void onClick(View view) {
		String numero = ((EditText) findViewById(R.id.numero)).getText().toString();
		String mensagem = ((EditText) findViewById(R.id.mensagem)).getText().toString();
		// Fields are passed as typed, even when empty.
		SendSMS.getInstance().sendSMS(this, numero, mensagem);
		EasyTracker.getInstance(this).sendEvent("sms", "enviar", TELA, 0);
	}

	@Override
	public void onCheckedChanged(CompoundButton botao, boolean marcado) {
		// commit writes synchronously, and RastreamentoTest expects the analytics opt-out to
		// follow right after each click.
		prefs.edit().putBoolean(EasyTracker.TRACKING_PREF_KEY, marcado).commit();
	}
}
