/*
 * A stand-in for the remote validation server, which can't be had here. It is not that server: it
 * keeps the users below, their sessions and their deposits in memory, and answers only the
 * requests that the app's services send, at the paths and SOAP actions of
 * src/main/res/values/strings.xml. It listens on 127.0.0.1 port 80, the http default that
 * ServerBridge's port -1 means.
 *
 * Start it from the project folder: java stubs/ivs/ValidationServer.java
 */
package ivs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ValidationServer {

	// The users of the one institution: user id, password, whether the first sign-in must change
	// the password, then the accounts as number:type:description.
	static final String INSTITUTION = "101";
	static final String[][] USERS = {
			{ "alice", "alice-pass", "false", "1001:DDA:Checking", "1002:SAV:Savings" },
			{ "bob", "bob-temp", "true", "2001:DDA:Checking" } };
	static final String PROFILE_ID = "1";
	static final String AGREEMENT_ID = "7";
	static final String AGREEMENT_FILE = "/ivs/agreements/MobileAgreement" + AGREEMENT_ID + ".txt";
	static final String AGREEMENT_TEXT = "Checks deposited by mobile capture are subject to review.\n";
	static final BigDecimal THRESHOLD = new BigDecimal("5000.00");

	static final int FAILED = 1;
	static final int BAD_IMAGE = 1211;
	static final int INVALID_AMOUNT = 1261;
	static final int DUPLICATE_ITEM = 1271;
	static final int PROCESS_FAILURE = 1299;

	private final Map<String, String> strings;
	private final Map<String, String> passwords = new HashMap<>();
	private final Set<String> mustChange = new HashSet<>();
	private final Map<String, String> agreed = new HashMap<>();
	private final Map<String, String> sessions = new HashMap<>();
	private final Map<String, Deposit> deposits = new HashMap<>();
	private final Set<String> depositedFronts = new HashSet<>();

	/** A deposit transaction: started by StartTran, filled by Process. */
	private static class Deposit {
		String userId;
		String accountNumber;
		String amount;
	}

	private ValidationServer() throws Exception {
		strings = readStrings();
		for (String[] user : USERS) {
			passwords.put(user[0], user[1]);
			if (Boolean.parseBoolean(user[2])) {
				mustChange.add(user[0]);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("Validation server stand-in listening on http://127.0.0.1:80/");
	}

	/** Starts a server with the users above and no sessions; stop it with stop(0). */
	public static HttpServer start() throws Exception {
		ValidationServer state = new ValidationServer();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", state::handle);
		server.start();
		return server;
	}

	private static Map<String, String> readStrings() throws Exception {
		Map<String, String> strings = new HashMap<>();
		NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File("src/main/res/values/strings.xml")).getElementsByTagName("string");
		for (int i = 0; i < nodes.getLength(); i++) {
			Element element = (Element) nodes.item(i);
			strings.put(element.getAttribute("name"), element.getTextContent());
		}
		return strings;
	}

	private void handle(HttpExchange exchange) throws IOException {
		long received = System.currentTimeMillis();
		String path = exchange.getRequestURI().getRawPath();
		int status = 200;
		String contentType = "application/json";
		String body;
		if ("POST".equals(exchange.getRequestMethod()) && path.equals(strings.get("SUBMIT"))) {
			String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			body = soap(exchange.getRequestHeaders().getFirst("SOAPAction"), request, received);
			contentType = "text/xml; charset=utf-8";
		} else if (path.startsWith(strings.get("LOGIN"))) {
			body = login(parameters(path, "LOGIN", 4));
		} else if (path.startsWith(strings.get("CHANGE_PASSWORD"))) {
			body = changePassword(parameters(path, "CHANGE_PASSWORD", 4));
		} else if (path.startsWith(strings.get("SET_USER_ACCEPTANCE"))) {
			body = setUserAcceptance(parameters(path, "SET_USER_ACCEPTANCE", 4));
		} else if (path.startsWith(strings.get("LOGOUT"))
				&& sessions.remove(path.substring(strings.get("LOGOUT").length())) != null) {
			body = "{}";
		} else if (path.equals(AGREEMENT_FILE)) {
			body = AGREEMENT_TEXT;
			contentType = "text/plain";
		} else {
			body = null;
		}
		if (body == null) {
			status = 404;
			body = "Not found: " + path;
			contentType = "text/plain";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/**
	 * The path parameters after the string resource's path, each decoded (a "+" stays a "+"), or
	 * null where their count differs.
	 */
	private String[] parameters(String path, String resource, int count) {
		String[] parameters = path.substring(strings.get(resource).length()).split("/", -1);
		for (int i = 0; i < parameters.length; i++) {
			parameters[i] = URLDecoder.decode(parameters[i].replace("+", "%2B"), StandardCharsets.UTF_8);
		}
		return parameters.length == count ? parameters : null;
	}

	private boolean knownUser(String instId, String userId) {
		return INSTITUTION.equals(instId) && passwords.containsKey(userId);
	}

	// inst/user/password/changePassword
	private String login(String[] p) {
		if (p == null) {
			return null;
		}
		if (!knownUser(p[0], p[1]) || !p[2].equals(passwords.get(p[1]))) {
			return "{\"ErrorCode\":" + FAILED + ",\"ErrorMessage\":\"Invalid user or password.\"}";
		}
		String sessionId = UUID.randomUUID().toString();
		sessions.put(sessionId, p[1]);
		StringBuilder accounts = new StringBuilder();
		for (String[] user : USERS) {
			if (user[0].equals(p[1])) {
				for (String account : Arrays.copyOfRange(user, 3, user.length)) {
					String[] a = account.split(":");
					accounts.append(accounts.length() == 0 ? "" : ",").append("{\"AcctNum\":\"").append(a[0])
							.append("\",\"AcctType\":\"").append(a[1]).append("\",\"AcctDesc\":\"").append(a[2])
							.append("\",\"IsPinRequired\":\"false\"}");
				}
			}
		}
		boolean firstLogon = mustChange.contains(p[1]);
		return "{\"ErrorCode\":" + (firstLogon ? -27 : 0) + ",\"ErrorMessage\":\"\",\"InstId\":\"" + p[0]
				+ "\",\"SessionId\":\"" + sessionId + "\",\"UserId\":\"" + p[1] + "\",\"ChangePwd\":\"" + firstLogon
				+ "\",\"IVSProfileID\":\"" + PROFILE_ID + "\",\"MobileAgreementStatus\":\""
				+ agreed.getOrDefault(p[1], "") + "\",\"MobileAgreementId\":\"" + AGREEMENT_ID
				+ "\",\"AgreementFileName\":\"" + AGREEMENT_FILE + "\",\"Accounts\":[" + accounts + "]}";
	}

	// inst/user/oldPassword/newPassword
	private String changePassword(String[] p) {
		if (p == null) {
			return null;
		}
		if (!knownUser(p[0], p[1]) || !p[2].equals(passwords.get(p[1]))) {
			return "{\"Error_Code\":" + FAILED + ",\"Error_Desc\":\"Invalid user or old password.\"}";
		}
		passwords.put(p[1], p[3]);
		mustChange.remove(p[1]);
		return "{\"Error_Code\":0,\"Error_Desc\":\"\"}";
	}

	// user/inst/agreementId/agreed
	private String setUserAcceptance(String[] p) {
		if (p == null) {
			return null;
		}
		if (!knownUser(p[1], p[0]) || !AGREEMENT_ID.equals(p[2])) {
			return "{\"ReturnValue\":\"false\",\"ErrorCode\":" + FAILED
					+ ",\"ErrorMessage\":\"Unknown user or agreement.\"}";
		}
		agreed.put(p[0], p[3]);
		return "{\"ReturnValue\":\"true\",\"ErrorCode\":0}";
	}

	private String soap(String action, String request, long received) {
		String result;
		if (strings.get("START_TRANSACTION_SOAP_ACTION").equals(action)) {
			result = startTran(request);
		} else if (strings.get("PROCESS_SOAP_ACTION").equals(action)) {
			result = process(request, received);
		} else if (strings.get("ACKNOWLEDGEMENT_SOAP_ACTION").equals(action)) {
			result = acknowledgment(request);
		} else {
			return null;
		}
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"
				+ " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><" + action + "Response><"
				+ action + "Result>" + result + "</" + action + "Result></" + action
				+ "Response></soap:Body></soap:Envelope>";
	}

	private String startTran(String request) {
		String userId = value(request, "UserId");
		if (!knownUser(value(request, "InstId"), userId)) {
			return error(FAILED, "Unknown institution or user.");
		}
		Deposit deposit = new Deposit();
		deposit.userId = userId;
		deposit.accountNumber = value(request, "AccountNumber");
		String sessionId = UUID.randomUUID().toString();
		deposits.put(sessionId, deposit);
		return element("SessionId", sessionId) + element("ReturnValue", "true") + error(0, "");
	}

	private String process(String request, long received) {
		Deposit deposit = deposits.get(value(request, "SessionId"));
		String front = value(request, "FrontImage");
		String rear = value(request, "RearImage");
		BigDecimal amount;
		try {
			amount = new BigDecimal(value(request, "Amount").trim());
		} catch (NumberFormatException e) {
			amount = BigDecimal.ZERO;
		}
		if (deposit == null) {
			return error(PROCESS_FAILURE, "Unknown session.");
		}
		if (empty(front) || empty(rear)) {
			return error(BAD_IMAGE, "The front or rear image is missing.");
		}
		if (amount.signum() <= 0) {
			return error(INVALID_AMOUNT, "The amount must be a positive number.");
		}
		if (!depositedFronts.add(front)) {
			return error(DUPLICATE_ITEM, "This check has already been deposited.");
		}
		deposit.amount = amount.toPlainString();
		String micr = String.format("%010d", Integer.toUnsignedLong(front.hashCode()));
		return element("ReturnValue", "true") + error(0, "")
				+ element("RequestDuration", String.valueOf(System.currentTimeMillis() - received))
				+ result("IQResult", "Pass", "Front " + front.length() + " and rear " + rear.length() + " characters")
				+ result("IUResult", "Pass", "Both sides present")
				+ result("Amount", deposit.amount, "As entered for account " + deposit.accountNumber)
				+ "<MICR>" + element("Value", micr) + element("Reason", "Read from the front image")
				+ element("Eligible", "true") + element("Flipped", "false") + element("Rotated", "false")
				+ element("Field1", micr.substring(0, 5)) + element("Field2", micr.substring(5)) + "</MICR>"
				+ result("Duplicate", "false", "First deposit of this image")
				+ result("Threshold", amount.compareTo(THRESHOLD) > 0 ? "Above" : "Below", "Limit " + THRESHOLD);
	}

	private String acknowledgment(String request) {
		Deposit deposit = deposits.remove(value(request, "SessionId"));
		if (deposit == null || deposit.amount == null) {
			return error(PROCESS_FAILURE, "No processed check in this session.");
		}
		return element("ReturnValue", "true") + element("ConfirmationId", UUID.randomUUID().toString()) + error(0, "");
	}

	private static boolean empty(String image) {
		return image.isEmpty() || "null".equals(image);
	}

	private static String error(int code, String description) {
		return element("ErrorCode", String.valueOf(code)) + element("ErrorDesc", description);
	}

	private static String result(String name, String value, String reason) {
		return "<" + name + ">" + element("Value", value) + element("Reason", reason) + "</" + name + ">";
	}

	private static String element(String name, String text) {
		return "<" + name + ">" + text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</"
				+ name + ">";
	}

	/** The text of the first element of that name in the request, or "" where there is none. */
	private static String value(String request, String name) {
		Matcher matcher = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(request);
		return matcher.find()
				? matcher.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
				: "";
	}
}
