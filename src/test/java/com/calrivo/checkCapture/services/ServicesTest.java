package com.calrivo.checkCapture.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Parcel;

import com.calrivo.checkCapture.AgileCaptureApplication;
import com.calrivo.checkCapture.serverObjects.AcknowledgmentInput;
import com.calrivo.checkCapture.serverObjects.AcknowledgmentResponse;
import com.calrivo.checkCapture.serverObjects.ChangePasswordInput;
import com.calrivo.checkCapture.serverObjects.CheckCaptureResponse;
import com.calrivo.checkCapture.serverObjects.LoginInput;
import com.calrivo.checkCapture.serverObjects.LoginResponse;
import com.calrivo.checkCapture.serverObjects.ProcessInput;
import com.calrivo.checkCapture.serverObjects.ProcessResponse;
import com.calrivo.checkCapture.serverObjects.SetUserAcceptanceInput;
import com.calrivo.checkCapture.serverObjects.StartTransactionInput;
import com.calrivo.checkCapture.serverObjects.StartTransactionResponse;
import com.calrivo.checkCapture.utils.IntentParams;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import ivs.ValidationServer;

import org.apache.http.client.methods.HttpGet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each job runs its real service as Android starts it, against the stand-in validation server.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

	/**
	 * The receiver's filter and the PendingIntent both use this action. setPackage and
	 * RECEIVER_NOT_EXPORTED keep the broadcast inside this app.
	 */
	private static final String RESULT = "com.calrivo.checkCapture.test.RESULT";

	private HttpServer server;
	private Application app;
	private int resultCode;
	private Intent reply;

	@Before
	public void start() throws Exception {
		// Binds port 80 again for each test. stop() in @After frees it; without that, the next
		// start would fail to bind.
		server = ValidationServer.start();
		app = RuntimeEnvironment.getApplication();
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// The code passed when the PendingIntent was sent, such as Activity.RESULT_OK or
				// RESULT_CANCELED.
				resultCode = getResultCode();
				reply = intent;
			}
		}, new IntentFilter(RESULT), Context.RECEIVER_NOT_EXPORTED);
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private Intent run(Class<? extends IntentService> service, Intent input) {
		// Cleared first, so a service that sends no broadcast makes run() return null rather than
		// an earlier call's reply.
		reply = null;
		input.setClass(app, service);
		// FLAG_MUTABLE lets the service add extras such as SERVICE_MESSAGE when it sends. An
		// immutable PendingIntent would ignore them, and the reply would carry none.
		input.putExtra(IntentParams.PENDING_RESULT, PendingIntent.getBroadcast(app, 0,
				new Intent(RESULT).setPackage(app.getPackageName()), PendingIntent.FLAG_MUTABLE));
		// Calls the service's intent handler synchronously on this thread, so the HTTP request is
		// done when this returns.
		Robolectric.buildIntentService(service, input).create().handleIntent();
		// The broadcast is only queued on the main looper. Idling runs the receiver, which sets
		// reply and resultCode.
		shadowOf(Looper.getMainLooper()).idle();
		return reply;
	}

	/**
	 * Returns the reply without checking the result, which is why the failure tests use it.
	 * signedIn adds the RESULT_OK check.
	 */
	private Intent signIn(String user, String password) {
		LoginInput input = new LoginInput();
		input.setInstID("101");
		input.setUserName(user);
		input.setPassword(password);
		input.setChangePassword("false");
		return run(LoginService.class, new Intent().putExtra(IntentParams.LOGIN_INPUT, input));
	}

	private LoginResponse signedIn(String user, String password) {
		Intent reply = signIn(user, password);
		// The server's message is the assertion text, so a failed sign-in shows why it failed.
		assertEquals(reply.getStringExtra(IntentParams.SERVICE_MESSAGE), Activity.RESULT_OK, resultCode);
		return reply.getParcelableExtra(IntentParams.LOGIN_RESPONSE);
	}

	private String startDeposit() {
		StartTransactionInput input = new StartTransactionInput();
		input.setInstId("101");
		input.setUserId("alice");
		input.setAccountNumber("1001");
		Intent reply = run(StartTransactionService.class,
				new Intent().putExtra(IntentParams.START_TRAN_INPUT, input));
		StartTransactionResponse response = reply.getParcelableExtra(IntentParams.START_TRAN_RESPONSE);
		return response.getSessionId();
	}

	private Intent process(String sessionId, String amount) {
		// The images go through static fields of CheckCaptureResponse. Putting the amount in them
		// gives each amount its own front image, because the server refuses a front image it has
		// already taken: two calls with "125.50" in one test would get error 1271.
		CheckCaptureResponse.frontImage = "front-" + amount;
		CheckCaptureResponse.backImage = "rear-" + amount;
		ProcessInput input = new ProcessInput();
		input.setSessionId(sessionId);
		input.setAmount(amount);
		return run(ProcessService.class, new Intent().putExtra(IntentParams.CHECK_INPUT, input));
	}

	@Test
	public void signInGivesSessionAndAccounts() {
		LoginResponse response = signedIn("alice", "alice-pass");

		assertEquals(0, response.getErrorCode());
		assertFalse(response.getSessionId().isEmpty());
		assertEquals(2, response.getNoOfAccounts());
		assertEquals("1001", response.getAccount(0).getAcctNum());
	}

	@Test
	public void refusedSignInEndsCanceledWithServerMessage() {
		// The server answers ErrorCode 1 with this message. The service ends canceled and passes
		// the message on.
		Intent reply = signIn("alice", "wrong");

		assertEquals(Activity.RESULT_CANCELED, resultCode);
		assertEquals("Invalid user or password.", reply.getStringExtra(IntentParams.SERVICE_MESSAGE));
	}

	@Test
	public void firstSignInStillPassesLoginResponseOn() {
		// bob must change his password on first sign-in, so the server gives -27, yet signedIn's
		// RESULT_OK check still passes.
		assertEquals(-27, signedIn("bob", "bob-temp").getErrorCode());
	}

	@Test
	public void loginResponseKeepsAccountsThroughParcel() {
		LoginResponse response = signedIn("alice", "alice-pass");
		Parcel parcel = Parcel.obtain();
		response.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);

		LoginResponse copy = LoginResponse.CREATOR.createFromParcel(parcel);

		assertEquals(response.getSessionId(), copy.getSessionId());
		assertEquals(2, copy.getNoOfAccounts());
		assertEquals("1002", copy.getAccount(1).getAcctNum());
		assertEquals("SAV", copy.getAccount(1).getAcctType());
	}

	@Test
	public void changePasswordLetsTheNewOneSignIn() {
		ChangePasswordInput input = new ChangePasswordInput();
		input.setInstID("101");
		input.setUserId("bob");
		input.setOldPassword("bob-temp");
		// Reserved characters must reach the server whole, in both the change and the sign-in.
		input.setNewPassword("new pass/2?#%");
		run(ChangePasswordService.class, new Intent().putExtra(IntentParams.CHANGE_PASSWORD_INPUT, input));
		assertEquals(Activity.RESULT_OK, resultCode);

		// The result is 0 rather than -27 because changing the password also drops bob from the
		// server's must-change set.
		assertEquals(0, signedIn("bob", "new pass/2?#%").getErrorCode());
	}

	@Test
	public void answeringARequestLeavesTheServiceToTheQueuedOnes() {
		signedIn("alice", "alice-pass");

		// Robolectric records each stopService call, so null means answering the sign-in made
		// none.
		assertNull(shadowOf(app).getNextStoppedService());
	}

	@Test
	public void acceptingTheAgreementSucceeds() {
		LoginResponse login = signedIn("alice", "alice-pass");
		SetUserAcceptanceInput input = new SetUserAcceptanceInput();
		// All three ids come from the sign-in reply. The server refuses any agreement id but the
		// one it named.
		input.setUserId(login.getUserId());
		input.setInstID(login.getInstId());
		input.setAgreementId(login.getMobileAgreementId());
		input.setAgreed("true");

		run(SetUserAcceptanceService.class, new Intent().putExtra(IntentParams.SET_USER_ACCEPTANCE_INPUT, input));

		assertEquals(Activity.RESULT_OK, resultCode);
	}

	@Test
	public void agreementExistsOnlyForTheOneNamedAtSignIn() {
		String file = signedIn("alice", "alice-pass").getAgreementFileName();

		assertTrue(AgileCaptureApplication.bridge.agreementExists(new HttpGet(file)));
		assertFalse(AgileCaptureApplication.bridge.agreementExists(new HttpGet(file + ".old")));
		// The third call repeats the first after a 404 on the same bridge, so an unread failed
		// response must not hold up later requests.
		assertTrue(AgileCaptureApplication.bridge.agreementExists(new HttpGet(file)));
	}

	@Test
	public void signOutEndsTheSessionAndAnEndedOneGivesTheStatusLine() {
		Intent signOut = new Intent().putExtra(IntentParams.SESSIONID, signedIn("alice", "alice-pass").getSessionId());

		run(LogoutService.class, signOut);
		assertEquals(Activity.RESULT_OK, resultCode);

		// The first logout removed the session, so the server now answers 404 and the service
		// passes its status line as the message.
		Intent reply = run(LogoutService.class, signOut);
		assertEquals(Activity.RESULT_CANCELED, resultCode);
		assertEquals("HTTP/1.1 404 Not Found", reply.getStringExtra(IntentParams.SERVICE_MESSAGE));
	}

	@Test
	public void processedCheckIsAcknowledged() {
		String sessionId = startDeposit();
		assertFalse(sessionId.isEmpty());

		Intent processed = process(sessionId, "125.50");
		assertEquals(Activity.RESULT_OK, resultCode);
		ProcessResponse check = (ProcessResponse) processed.getSerializableExtra(IntentParams.CHECK_RESPONSE);
		// The server echoes the amount through BigDecimal.toPlainString, which keeps both
		// decimals.
		assertEquals("125.50", check.getAmount().getValue());
		assertEquals("0", processed.getStringExtra(IntentParams.ERROR_CODE));

		AcknowledgmentInput input = new AcknowledgmentInput();
		input.setSessionId(sessionId);
		input.setReturnValue("true");
		// The acknowledgment needs a session that has already been processed. The server then
		// removes that session, so a second acknowledgment would fail.
		Intent reply = run(AcknowledgementService.class,
				new Intent().putExtra(IntentParams.ACKNOWLEDGEMENT_INPUT, input));
		assertEquals(Activity.RESULT_OK, resultCode);
		AcknowledgmentResponse response = reply.getParcelableExtra(IntentParams.ACKNOWLEDGEMENT_RESPONSE);
		assertFalse(response.getConfirmationId().isEmpty());
	}

	@Test
	public void processErrorGivesCodeAndDescription() {
		// "-5" parses but is not positive, so the server answers 1261 before it reaches the
		// duplicate check.
		Intent reply = process(startDeposit(), "-5");

		assertEquals(Activity.RESULT_CANCELED, resultCode);
		assertEquals("1261", reply.getStringExtra(IntentParams.ERROR_CODE));
		assertEquals("The amount must be a positive number.", reply.getStringExtra(IntentParams.SERVICE_MESSAGE));
	}

	@Test
	public void noServerGivesUnableToConnect() {
		// With nothing listening on port 80, the connection is refused.
		server.stop(0);

		assertEquals("Unable to connect server", signIn("alice", "alice-pass").getStringExtra(IntentParams.SERVICE_MESSAGE));
	}

	@Test
	public void serverThatStopsAnsweringTimesOut() throws Exception {
		server.stop(0);
		// Backlog 1 and no accept(): the connection completes but nothing ever answers, so only a
		// read timeout ends the request.
		try (ServerSocket silent = new ServerSocket(80, 1, InetAddress.getByName("127.0.0.1"))) {
			// Without a timeout the request would wait until this closes the socket.
			Thread closer = new Thread(() -> {
				try {
					Thread.sleep(60000);
					silent.close();
				} catch (InterruptedException | IOException e) {
				}
			});
			closer.setDaemon(true);
			closer.start();
			long started = System.currentTimeMillis();

			Intent reply = signIn("alice", "alice-pass");

			assertEquals("Unable to connect server", reply.getStringExtra(IntentParams.SERVICE_MESSAGE));
			// The closer acts after 60 s, so finishing within 45 s shows the service's own timeout
			// fired.
			assertTrue(System.currentTimeMillis() - started < 45000);
		}
	}

	@Test
	public void requestThatCannotBeBuiltGivesInvalidFormat() {
		// A space in the user name gives this message, not the server's refusal.
		Intent reply = signIn("alice smith", "alice-pass");

		assertEquals(Activity.RESULT_CANCELED, resultCode);
		assertEquals("Invalid request format.", reply.getStringExtra(IntentParams.SERVICE_MESSAGE));
	}
}
