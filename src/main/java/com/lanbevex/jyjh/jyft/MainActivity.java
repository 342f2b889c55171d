/*
 * Bridges calls from the Unity game to the game SDK's screens for login, payment, sharing, account
 * binding and exit, and sends the results back to Unity. Most bridge methods post their SDK call
 * to the UI thread of UnityPlayer.currentActivity. SDK listeners report back through U3DInterface.
 * The user field is set by the login callback and read by the binding methods, so those methods do
 * nothing until a login has returned a user. The lifecycle overrides pass each event on to the
 * SDK, and some of them also to the floating menu manager.
 */
package com.lanbevex.jyjh.jyft;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.platform7725.gamesdk.CustomerServiceActivity;
import com.platform7725.gamesdk.DepositsActivity;
import com.platform7725.gamesdk.ExitActivity;
import com.platform7725.gamesdk.IExitEventsListener;
import com.platform7725.gamesdk.ITopSDKEventsListener;
import com.platform7725.gamesdk.LoginProActivity;
import com.platform7725.gamesdk.P7725SDK;
import com.platform7725.gamesdk.ShareByFacebookActivity;
import com.platform7725.gamesdk.ShareByLINEActivity;
import com.platform7725.gamesdk.entity.FbInvitableUser;
import com.platform7725.gamesdk.entity.User;
import com.platform7725.gamesdk.floats.FloatManager;
import com.platform7725.gamesdk.manager.OtherManager;
import com.platform7725.gamesdk.manager.UserManager;
import com.unity3d.player.UnityPlayer;
import com.lanbevex.jyjh.CommonBaseActivity;
import com.lanbevex.jyjh.MessageType;
import com.lanbevex.jyjh.U3DInterface;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends CommonBaseActivity {
    String TAG = "lylx";
    String fbTag = "fblist";
	User user;
	/**
	 * Sample friend entries that are filled in onCreate and used there only to log their list and
	 * its Gson JSON.
	 */
	FbInvitableUser fbUser1 = new FbInvitableUser();
    FbInvitableUser fbUser2 = new FbInvitableUser();
    FbInvitableUser fbUser3 = new FbInvitableUser();
    List<FbInvitableUser> fbUserlist = new ArrayList<FbInvitableUser>();
   
    /**
     * Login result listener. It sends Unity a query-style string such as
     * r=jyft&uid=42&FbName=...&logintime=..., then sets up the floating menu and reports the bind
     * state.
     */
    ITopSDKEventsListener loginCallBack = new ITopSDKEventsListener() {
		
		@Override
		public void onEventDispatch(int requestCode, Intent data) {
			// This is overwritten on every callback, so a login that returns no user clears the
			// previous one, and later binding calls then return early.
			user = (User) data.getSerializableExtra("user");
			Print("登录信息requestCode=" + requestCode + "&data=" + data);
			Print("登录信息user=" + user);
			if(user != null) {
				String userid = user.getUserid();
				String FbName = user.getFbName();
				String sign = user.getSign();
				String openuid = user.getOpenuid();
				String nickname = user.getNickname();
				String sex = user.getSex();
				String logintime = user.getLogintime();
				Log.d(TAG, "获取登录成功返回的 userid：" + userid);
				String userInfo = "r=jyft&uid=" + userid 
						+ "&FbName=" + FbName 
						+ "&sign=" + sign 
						+ "&openuid=" + openuid 
						+ "&nickname=" + nickname
						+ "&sex=" + sex 
						+ "&logintime=" + logintime;
				//发送结果到U3D
				U3DInterface.SendMessage(MessageType.ON_LOGIN , userInfo);
				FloatManager.init(MainActivity.this, -1);
				checkBinding(user.getIsBind());// 检测绑定状态
			}
		}
	  };
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is told about onCreate before the sample data is built, right after the
		// superclass has run.
		P7725SDK.onCreate(this);
		fbUser1.setId("001");
		fbUser1.setName("老大");
		fbUser1.setPicture("老大的头像");
		
		fbUser2.setId("002");
		fbUser2.setName("老二");
		fbUser2.setPicture("老二的头像");
		
		fbUser3.setId("003");
		fbUser3.setName("老三");
		fbUser3.setPicture("老三的头像");
		Log.i(fbTag, "fbuser="+fbUser1);
		// Exceptions from building or serializing the sample list are logged here, so onCreate
		// still completes.
		try {
			fbUserlist.add(fbUser1);
			fbUserlist.add(fbUser2);
			fbUserlist.add(fbUser3);
			Log.i(fbTag, "列表="+fbUserlist);
			Log.i(fbTag, "lts列表"+fbUserlist);
			Gson gson = new Gson();

			Log.i(fbTag, "Gson列表="+gson.toJson(fbUserlist));
			} catch (Exception e) {
		Log.i(fbTag, "异常="+e);
		}
	}
    
    
    @Override
	public void Init() {
		super.Init();
		
	}
    
    @Override
	public void Login() {
		super.Login();
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Print("调用到了登录..");
				// The request code 110 goes to the SDK, and the result arrives in loginCallBack.
				LoginProActivity.login(110, loginCallBack, MainActivity.this);
			}
		});

	}
    
    @Override
	public void Pay(final String payInfo) {
		super.Pay(payInfo);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The fifth space-separated field of payInfo is the SDK's custom info. For "a b c
				// d X" that is "X". Fewer than five fields throws ArrayIndexOutOfBoundsException
				// inside this Runnable.
				String customInfo = payInfo.split(" ")[4];
				// Every payment sends the same fixed JSON extra, with payment_flag set to "1".
				String extra = "{\"payment_flag\":\"1\"}";
				DepositsActivity.pay(MainActivity.this, customInfo, extra);
			}
		});
	}
    
    @Override
	public void CreateRole(final String roleData) {
		super.CreateRole(roleData);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The SDK receives the inherited roleName field, and roleData is passed only to
				// the superclass.
				P7725SDK.createRole(roleName);
			}
		});
	}

    @Override
	public void UpdatePlayerInfo(final String playerInfo) {
		super.UpdatePlayerInfo(playerInfo);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The server and role are built from the inherited zoneId, roleId and roleName
				// fields, and playerInfo is passed only to the superclass.
				UserManager.setServer(MainActivity.this, zoneId, "http://pay.game.example/api/pay_callback.php?r=jyft");
				UserManager.setRole(MainActivity.this, roleId, roleName);
			}
		});
	}
    
    @Override
	public void LoginOut() {
		super.LoginOut();
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				OtherManager.exitGameNormal(MainActivity.this);
			}
		});

	}
	
    @Override
	public void Exit() {
		// Unlike the other bridge methods, this calls the SDK on the calling thread. The listener
		// finishes the activity and then ends the process with System.exit(0).
		ExitActivity.exit(MainActivity.this, new IExitEventsListener() {
			
			@Override
			public void onExitEventDispatch() {
				MainActivity.this.finish();
				System.exit(0);
			}
		});
	}
    
    @Override
    public void customerService() {
    	super.customerService();
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				  CustomerServiceActivity.customer(MainActivity.this);      
			}
		});
    	
    }
    
    @Override
    public void lineShare() {
    	super.lineShare();
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				 if (ShareByLINEActivity.checkLineInstalled(MainActivity.this)) {
		               // The shared text is empty, and sharing is only attempted when LINE is
		               // installed.
		               ShareByLINEActivity.shareText(MainActivity.this, "");
		           } else {
		               Print("未安装Line");
		                }      
			}
		});
    	
    }
    
    @Override
	public void binDing(final String msg) {
		super.binDing(msg);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (user == null) return;
				// The binding view opens only for state "2", and the state is reported to Unity
				// either way. A null bind state throws here.
				if (user.getIsBind().equals("2")) {
					P7725SDK.showBindingView(MainActivity.this, msg);
				}
				checkBinding(user.getIsBind()); // 检测绑定状态
			}
		});

	}
    
    @Override
    public void getBindState() {
    	super.getBindState();
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					if (user == null) return;
					//发送用户绑定状态
					checkBinding(user.getIsBind());				
				}
			});
    }
    
	/**
	 * Maps state "2" to "0" for Unity and anything else to "1"; bindState must not be null.
	 */
	private void checkBinding(String bindState) {
		Print("绑定状态=" + bindState);
		if (bindState.equals("2")) {
			// C#接收用户绑定状态
			U3DInterface.Call("CheckBinding", "0");
		} else {
			// C#接收用户绑定状态
			U3DInterface.Call("CheckBinding", "1");
		}
	}
    
    @Override
	public void fbShare(final String msg) {
		super.fbShare(msg);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// msg needs at least three '|'-separated parts, and any extra parts are ignored.
				// "T|S|D" gives title T, caption S and description D. The SDK gets these three,
				// then a store link and an icon URL, in that order.
				String[] strArray = msg.split("\\|");
				Print("客户端传过来的分享内容=" + msg);
				Print("标题=" + strArray[0]);
				Print("说明=" + strArray[1]);
				Print("描述=" + strArray[2]);
				ArrayList<String> list = new ArrayList<String>();
				list.add(strArray[0]);
				list.add(strArray[1]);
				list.add(strArray[2]);
				list.add("https://play.google.com/store/apps/details?id=com.example.game");
				list.add("https://cdn.game.example/uploads/share_icon.png");
				ShareByFacebookActivity.show(MainActivity.this, 100, list, new ShareByFacebookActivity.IFacebookShareResultListener() {
					
					@Override
					public void onClickListener(int requestCode, int resultCode) {
						Print("分享结果requestCode=" + requestCode + "&resultCode=" + resultCode);
						// Unity hears only about result code 200. Any other result sends it
						// nothing.
						if (resultCode == 200) {
							// C#接收分享结果
							U3DInterface.Call("CheckFbShare", "1");
						}
					}
				});
	
			}
		});

	}
    
    @Override
	public void getInvitableFriends() {
		super.getInvitableFriends();
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				ShareByFacebookActivity.getInvitableFriends(MainActivity.this, 101, new ShareByFacebookActivity.IFacebookInvitableFriendsResultListener() {
					@Override
					public void onCompleted(int requestCode, List<FbInvitableUser> invitableFriends) {
						// The friend list is turned into JSON and sent to Unity's
						// CheckFbInvitableUser unchanged.
						Gson gson = new Gson();
						Log.i(fbTag, "获取到的fb好友列表="+gson.toJson(invitableFriends));
						U3DInterface.Call("CheckFbInvitableUser", gson.toJson(invitableFriends));
						
					}
				});
			}
		});
	}
    
    @Override
	public void inviteFriends(final String FBuserInfo) {
		super.inviteFriends(FBuserInfo);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The separator is the literal "@0|". "123@0|Tom" gives friendId "123" and
				// userName "Tom". Input without it throws on strArray[1].
				String[] strArray = FBuserInfo.split("@0\\|");
				final String friendId = strArray[0];
				final String userName = strArray[1];
				Print("邀请好友friendId=" + friendId);
				Print("邀请好友userName=" + userName);
				
				ShareByFacebookActivity.inviteFriends(MainActivity.this, 102, friendId,new ShareByFacebookActivity.IFacebookInviteFriendsResultListener() {
					@Override
					public void onCompleted(int requestCode, String response) {
						Print("邀请结果requestCode=" + requestCode + "&response=" + response);
						// The reply must be exactly "success" to notify Unity, and a null reply
						// throws.
						if (response.equals("success")) {
							Print("成功邀请userName=" + userName);
							U3DInterface.Call("CheckInviteFriends", userName);
						}
						
					}
				});

			}
		});

	}
    
    @Override
	public void sendDataToAppsFlyer(final String money) {
		super.sendDataToAppsFlyer(money);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The currency code is fixed, and money is passed through as the string Unity
				// sent.
				P7725SDK.onPurchase(MainActivity.this, "TWD", money);

			}
		});
	}

    
    @Override
    protected void onStart() {
    	super.onStart();
    	P7725SDK.onStart(this);
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	// FloatManager follows the activity's pause, resume and destroy, each time before the SDK
    	// is told.
    	FloatManager.onPause();
    	P7725SDK.onPause(this);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	FloatManager.onResume();
    	P7725SDK.onResume(this);
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	P7725SDK.onStop(this);
    }
    
    @Override
	public void onBackPressed() {
    	super.onBackPressed();
    	P7725SDK.onBackPressed(this);
	}
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	FloatManager.onDestroy();
    	P7725SDK.onDestroy(this);
    }
    
    
}
