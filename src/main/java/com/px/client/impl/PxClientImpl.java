package com.px.client.impl;

import com.chen.message.Client;
import com.px.client.AdminClient;
import com.px.client.AreaClient;
import com.px.client.CheckClient;
import com.px.client.CreditClient;
import com.px.client.CustomerDisplayClient;
import com.px.client.CxtClient;
import com.px.client.DevUserClient;
import com.px.client.DicClient;
import com.px.client.DisCountClient;
import com.px.client.FileClient;
import com.px.client.FoodClient;
import com.px.client.GroupTakeMealClient;
import com.px.client.HistoryOrderClient;
import com.px.client.InvoiceClient;
import com.px.client.JoinTableClient;
import com.px.client.LocalSetClient;
import com.px.client.LoginClient;
import com.px.client.OrderClient;
import com.px.client.OutOrderClient;
import com.px.client.PayMethodClient;
import com.px.client.PreOrderClient;
import com.px.client.PrintClient;
import com.px.client.ReportClient;
import com.px.client.RestaurantClient;
import com.px.client.ServerInfoClient;
import com.px.client.ServiceClient;
import com.px.client.ShoutClient;
import com.px.client.TableClient;
import com.px.client.UpdateClient;
import com.px.client.UserClient;
import com.px.client.UserGroupClient;
import com.px.client.VipClient;
import com.px.client.WebServiceClient;
import com.px.client.WxClient;
import com.px.client.PxClient;
import com.px.login.LoginCheckInfo;

/**
 * The root client of the POS server: one login client owns the connection, and every module
 * client is made on first use over that same connection. login keeps the permission codes that
 * the server answers with.
 */
public class PxClientImpl implements PxClient {

	private static final String TAG = "PxClientImpl";

	/**
	 * Made once and never replaced: login and copy always go through it, even after setClient.
	 */
	private final LoginClientImpl loginClient;

	/**
	 * The connection the module clients are made over; setClient may swap it for another one.
	 */
	private Client client;

	/**
	 * Whatever the last login or copy returned; null makes isNoPermission report no permission for
	 * every code.
	 */
	private String[] permissions;

	private AdminClient adminClient;
	private CheckClient checkClient;
	private DicClient dicClient;
	private FileClient fileClient;
	private GroupTakeMealClient groupTakeMealClient;
	private HistoryOrderClient historyOrderClient;
	private JoinTableClient joinTableClient;
	private LocalSetClient localSetClient;
	private OrderClient orderClient;
	private PayMethodClient payMethodClient;
	private PreOrderClient preOrderClient;
	private PrintClient printClient;
	private ReportClient reportClient;
	private ServerInfoClient serverInfoClient;
	private ServiceClient serviceClient;
	private UserClient userClient;
	private UserGroupClient userGroupClient;
	private VipClient vipClient;
	private WxClient wxClient;
	private UpdateClient updateClient;
	private DisCountClient disCountClient;
	private RestaurantClient restaurantClient;
	private CustomerDisplayClient customerDisplayClient;
	private CreditClient creditClient;
	private InvoiceClient invoiceClient;
	private TableClient tableClient;
	private ShoutClient shoutClient;
	private CxtClient cxtClient;
	private DevUserClient devUserClient;
	private FoodClient foodClient;
	private AreaClient areaClient;
	private WebServiceClient webServiceClient;

	public PxClientImpl() {
		// The login client is made first because the connection comes from it.
		loginClient = new LoginClientImpl();
		// Every module client is made over this connection, the one the login client uses.
		client = loginClient.getClient();
	}

	/**
	 * Not made lazily and not dropped by setClient.
	 */
	@Override
	public LoginClient getLoginClient() {
		return loginClient;
	}

	/**
	 * Synchronized so two threads asking at once get the same module client; each getter below
	 * follows this pattern.
	 */
	@Override
	public synchronized AdminClient getAdminClient() {
		if (adminClient == null) {
			adminClient = new AdminClientImpl(client);
		}
		return adminClient;
	}

	@Override
	public synchronized CheckClient getCheckClient() {
		if (checkClient == null) {
			checkClient = new CheckClientImpl(client);
		}
		return checkClient;
	}

	@Override
	public synchronized DicClient getDicClient() {
		if (dicClient == null) {
			dicClient = new DicClientImpl(client);
		}
		return dicClient;
	}

	@Override
	public synchronized FileClient getFileClient() {
		if (fileClient == null) {
			fileClient = new FileClientImpl(client);
		}
		return fileClient;
	}

	@Override
	public synchronized GroupTakeMealClient getGroupTakeMealClient() {
		if (groupTakeMealClient == null) {
			groupTakeMealClient = new GroupTakeMealClientImpl(client);
		}
		return groupTakeMealClient;
	}

	@Override
	public synchronized HistoryOrderClient getHistoryOrderClient() {
		if (historyOrderClient == null) {
			historyOrderClient = new HistoryOrderClientImpl(client);
		}
		return historyOrderClient;
	}

	@Override
	public synchronized JoinTableClient getJoinTableClient() {
		if (joinTableClient == null) {
			joinTableClient = new JoinTableClientImpl(client);
		}
		return joinTableClient;
	}

	@Override
	public synchronized LocalSetClient getLocalSetClient() {
		if (localSetClient == null) {
			localSetClient = new LocalSetClientImpl(client);
		}
		return localSetClient;
	}

	@Override
	public synchronized OrderClient getOrderClient() {
		if (orderClient == null) {
			orderClient = new OrderClientImpl(client);
		}
		return orderClient;
	}

	/**
	 * The take-out order module has no client implementation; the app never uses it.
	 */
	@Override
	public OutOrderClient getOutOrderClient() {
		return null;
	}

	@Override
	public synchronized PayMethodClient getPayMethodClient() {
		if (payMethodClient == null) {
			payMethodClient = new PayMethodClientImpl(client);
		}
		return payMethodClient;
	}

	@Override
	public synchronized PreOrderClient getPreOrderClient() {
		if (preOrderClient == null) {
			preOrderClient = new PreOrderClientImpl(client);
		}
		return preOrderClient;
	}

	@Override
	public synchronized PrintClient getPrintClient() {
		if (printClient == null) {
			printClient = new PrintClientImpl(client);
		}
		return printClient;
	}

	@Override
	public synchronized ReportClient getReportClient() {
		if (reportClient == null) {
			reportClient = new ReportClientImpl(client);
		}
		return reportClient;
	}

	@Override
	public synchronized ServerInfoClient getServerInfoClient() {
		if (serverInfoClient == null) {
			serverInfoClient = new ServerInfoClientImpl(client);
		}
		return serverInfoClient;
	}

	@Override
	public synchronized ServiceClient getServiceClient() {
		if (serviceClient == null) {
			serviceClient = new ServiceClientImpl(client);
		}
		return serviceClient;
	}

	@Override
	public synchronized UserClient getUserClient() {
		if (userClient == null) {
			userClient = new UserClientImpl(client);
		}
		return userClient;
	}

	@Override
	public synchronized UserGroupClient getUserGroupClient() {
		if (userGroupClient == null) {
			userGroupClient = new UserGroupClientImpl(client);
		}
		return userGroupClient;
	}

	@Override
	public synchronized VipClient getVipClient() {
		if (vipClient == null) {
			vipClient = new VipClientImpl(client);
		}
		return vipClient;
	}

	@Override
	public synchronized WxClient getWxClient() {
		if (wxClient == null) {
			wxClient = new WxClientImpl(client);
		}
		return wxClient;
	}

	@Override
	public synchronized UpdateClient getUpdateClient() {
		if (updateClient == null) {
			updateClient = new UpdateClientImpl(client);
		}
		return updateClient;
	}

	@Override
	public synchronized DisCountClient getDisCountClient() {
		if (disCountClient == null) {
			disCountClient = new DisCountClientImpl(client);
		}
		return disCountClient;
	}

	@Override
	public synchronized RestaurantClient getRestaurantClient() {
		if (restaurantClient == null) {
			restaurantClient = new RestaurantClientImpl(client);
		}
		return restaurantClient;
	}

	@Override
	public synchronized CustomerDisplayClient getCustomerDisplayClient() {
		if (customerDisplayClient == null) {
			customerDisplayClient = new CustomerDisplayClientImpl(client);
		}
		return customerDisplayClient;
	}

	@Override
	public synchronized CreditClient getCreditClient() {
		if (creditClient == null) {
			creditClient = new CreditClientImpl(client);
		}
		return creditClient;
	}

	@Override
	public synchronized InvoiceClient getInvoiceClient() {
		if (invoiceClient == null) {
			invoiceClient = new InvoiceClientImpl(client);
		}
		return invoiceClient;
	}

	@Override
	public synchronized TableClient getTableClient() {
		if (tableClient == null) {
			tableClient = new TableClientImpl(client);
		}
		return tableClient;
	}

	@Override
	public synchronized ShoutClient getShoutClient() {
		if (shoutClient == null) {
			shoutClient = new ShoutClientImpl(client);
		}
		return shoutClient;
	}

	@Override
	public synchronized CxtClient getCxtClient() {
		if (cxtClient == null) {
			cxtClient = new CxtClientImpl(client);
		}
		return cxtClient;
	}

	@Override
	public synchronized DevUserClient getDevUserClient() {
		if (devUserClient == null) {
			devUserClient = new DevUserClientImpl(client);
		}
		return devUserClient;
	}

	@Override
	public synchronized FoodClient getFoodClient() {
		if (foodClient == null) {
			foodClient = new FoodClientImpl(client);
		}
		return foodClient;
	}

	@Override
	public synchronized AreaClient getAreaClient() {
		if (areaClient == null) {
			areaClient = new AreaClientImpl(client);
		}
		return areaClient;
	}

	@Override
	public synchronized WebServiceClient getWebServiceClient() {
		if (webServiceClient == null) {
			webServiceClient = new WebServiceClientImpl(client);
		}
		return webServiceClient;
	}

	@Override
	public String[] login(LoginCheckInfo info) {
		String[] ret = loginClient.login(info);
		// Whatever login returns replaces the permissions, so a null result leaves every code
		// without permission.
		permissions = ret;
		return ret;
	}

	/**
	 * A new root client with its own connection, logged in like this one (same login info,
	 * device user and print places). With needFail a copy that cannot log in is closed and null
	 * is returned; without it the copy is returned and connects again on its first request.
	 */
	@Override
	public PxClient copy(boolean needFail) {
		// A new root client makes its own login client and so its own connection.
		PxClientImpl copy = new PxClientImpl();
		String[] ret = loginClient.relogin(copy.getLoginClient(), true);
		// Set even when null, so a copy kept with needFail false reports no permission until it
		// logs in.
		copy.permissions = ret;
		if (ret == null && needFail) {
			// Closed so the failed copy leaves no connection open behind it.
			copy.close();
			return null;
		}
		return copy;
	}

	/**
	 * Gives null when the copy cannot log in.
	 */
	@Override
	public PxClient copy() {
		return copy(true);
	}

	/**
	 * True when the permission code funcNo is not among the codes of the last login.
	 */
	@Override
	public boolean isNoPermission(int funcNo) {
		// Read the field once: a login on another thread may replace the array during the loop.
		String[] ps = permissions;
		if (ps != null) {
			// Codes compare as decimal strings: funcNo 1203 matches "1203" but not "01203".
			String code = String.valueOf(funcNo);
			for (String p : ps) {
				if (code.equals(p)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Makes the module clients work over another connection; they are made again on next use.
	 */
	@Override
	public synchronized void setClient(Client client) {
		// The login client keeps its own connection; only the module clients move.
		this.client = client;
		// Each cached module client holds the old connection, so all are dropped; a new module
		// field must be cleared here too.
		adminClient = null;
		checkClient = null;
		dicClient = null;
		fileClient = null;
		groupTakeMealClient = null;
		historyOrderClient = null;
		joinTableClient = null;
		localSetClient = null;
		orderClient = null;
		payMethodClient = null;
		preOrderClient = null;
		printClient = null;
		reportClient = null;
		serverInfoClient = null;
		serviceClient = null;
		userClient = null;
		userGroupClient = null;
		vipClient = null;
		wxClient = null;
		updateClient = null;
		disCountClient = null;
		restaurantClient = null;
		customerDisplayClient = null;
		creditClient = null;
		invoiceClient = null;
		tableClient = null;
		shoutClient = null;
		cxtClient = null;
		devUserClient = null;
		foodClient = null;
		areaClient = null;
		webServiceClient = null;
	}

	@Override
	public Client getClient() {
		return client;
	}

	@Override
	public int getState() {
		// After setClient this is the state of the new connection, not the login one.
		return client.getState();
	}

	@Override
	public void close() {
		// Closes the current connection only; after setClient that is not the login client's one.
		client.close();
	}
}
