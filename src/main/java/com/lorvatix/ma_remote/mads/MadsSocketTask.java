/*
 * Keeps one TCP connection to the device at Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME and drives it
 * from a 500 ms timer. On each tick the timer either sends the next queued command from
 * commentList or, when the queue is empty, sends a "getinfo" heartbeat. Each reply is read until
 * it ends with "OK\r\n", then its JSON lines are parsed into MainApplication state and broadcast
 * through EventBus. Any read, parse or connect failure goes through releaseSocket, which closes
 * everything and calls initSocket again. The state flag lets only one queued command be in flight
 * at a time.
 */
package com.lorvatix.ma_remote.mads;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.bean.DacInfo;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.DiskInfo;
import com.lorvatix.ma_remote.bean.MadsRoonBean;
import com.lorvatix.ma_remote.bean.MadsSpotifyBean;
import com.lorvatix.ma_remote.bean.MpdCurrentSong;
import com.lorvatix.ma_remote.bean.MpdNasStatus;
import com.lorvatix.ma_remote.bean.MpdStatus;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MADS设备连接下发命令
 */
public class MadsSocketTask {
	/**
	 * Shared instance handed out by getInstance; it keeps the Context from the first call.
	 */
	private static MadsSocketTask mInstance;
	public Socket socket;
	private PrintWriter mPrintWriter;
	private Context context;
	private Iterator<String> iter;
	/**
	 * Command queue that callers fill; the timer drains it one entry per tick, ahead of
	 * heartbeats.
	 */
	public ArrayList<String> commentList = new ArrayList<>();
	private Runnable runnable;
	private Timer mTimer;
	private TimerTask mTimerTask;
	/**
	 * Consecutive failed connect attempts; shared statically and reset to 0 only after a
	 * successful connect.
	 */
	public static int ConnectExceCount;
	private MadsRoonBean mpdsRoonBean;
	private MadsSpotifyBean madsSpotifyBean;
	private MpdCurrentSong mpd_currentsong;
	private MpdStatus mpd_status;
	private Thread connectThread;
	private DacInfo dacinfo;
	private List<DiskInfo> diskinfo = new ArrayList<>();
	private boolean isRequest = false;//是否正在操作的标志
	private List<MpdNasStatus> nas_status;

	/**
	 * The timer sets this to 1 before sending a queued command. A handled reply or a fresh
	 * connection sets it back to 0.
	 */
	private int state=0;//状态（0无命令操作，1逐条命令下发
	/**
	 * Bound to the Looper of the thread that builds this instance; connect retries are posted here
	 * with a delay.
	 */
	private Handler handler=new Handler();


	public MadsSocketTask(Context context){
		this.context=context;
	}
	public static synchronized MadsSocketTask getInstance(Context context)
	{
		if(mInstance == null)
		{
			mInstance = new MadsSocketTask(context);
		}
		return mInstance;
	}


	public synchronized void connectToServer() {
		initSocket();
	}

	private void initSocket() {
		// A second connect is started only when no socket and no connect thread exist; otherwise
		// the existing connection just gets its timer started.
		if (socket == null && connectThread == null) {
			connectThread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						socket = new Socket();
						// The connect waits at most 5 s. The later 10 s read timeout bounds each
						// blocking reply read in sendBeatData, which ends in
						// SocketTimeoutException and a reconnect.
						socket.connect(new InetSocketAddress(Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME, Integer.valueOf(Constant.KEY_IS_VTUNER_DEVICES_PORT)), 5000);//超时5s
						socket.setSoTimeout(10000);
						if (socket != null) {
							if (socket.isConnected()) {//连接成功
								Log.d("SocketStatsTask", "MADS全局心跳socket" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + "--------------"
										+ Constant.KEY_IS_DEFAULT_DEVICES_PORT + "已连接");
								/**
								 * 在网络通道上,同样存在输出流socket.OutputStream与输入流socket.getInputStream,
								 *  为了发送数据将socket.OutputStream作为构造参数传入写入流OutputStreamWriter,
								 * 未了提高写入的效率将写入流再次封装成PringWriter()高效读取流
								 */
								mPrintWriter = new PrintWriter(new BufferedWriter(
										new OutputStreamWriter(socket.getOutputStream())),true);
								// Clearing state here releases a queue that stayed blocked because
								// a command's reply failed before the socket was rebuilt.
								ConnectExceCount = 0; // 连接成功后,连接计数恢复为0
								state=0;
								madsSocketHandle(); // 处理mads请求
							} else {
								releaseSocket();
							}
						}
					} catch (IOException e) {

						Log.d("MadsSocketTask", "ip为" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + "连接失败---" + ConnectExceCount + "****" + e);
						Log.d("simple", "isChangeSeverInfo,连接失败---" + ConnectExceCount);
						// The retry runs on a new thread, so the close and reconnect happen off
						// the handler's thread.
						runnable = new Runnable() {
							@Override
							public void run() {
								new Thread(new Runnable() {
									@Override
									public void run() {
										// The count is checked before it is incremented. Attempts
										// 1–3 move it from 0 to 3, and the fourth consecutive
										// failure posts the offline event once, because later
										// failures see 4 or more.
										if (ConnectExceCount == 3) { // 连接失败的次数达到3次
											//发送mads掉线通知
											MainApplication.dacinfo = null;
											//发送掉线通知
											DevicesMessageEvent messageEvent = new DevicesMessageEvent("KEY_SERVER_OFFLINE", String.valueOf(ConnectExceCount));
											EventBus.getDefault().post(messageEvent);
											Log.e("MadsSocketTask","发送mads掉线通知");
											Log.d("simple", "isChangeSeverInfo: 发送mads掉线通知");
										}
										ConnectExceCount++;
										releaseSocket();
									}
								}).start();
							}
						};
						handler.postDelayed(runnable, 500); // 连接失败500ms之后进行重新连接
					}catch (IllegalStateException exception){
						// These paths reconnect at once, without the 500 ms delay or counting
						// toward the offline threshold.
						Log.e("MadsSocketTask","already-owned FileDescriptor错误"+exception);
						releaseSocket();
					}catch (Exception e){
						Log.e("MadsSocketTask","socket连接异常");
						releaseSocket();
					}
				}
			});
			connectThread.start();
		} else {
			madsSocketHandle();
		}
	}

	/**
	 * Only starts the heartbeat timer; calls made while a timer already exists do nothing more.
	 */
	public void madsSocketHandle() {
		startTimer();
	}


	/**
	 * Always takes the head of the queue; the entry is removed later in sendBeatData, once its
	 * reply has been handled.
	 */
	private void loopSendSocket(ArrayList<String> commentList){
			if(mPrintWriter!=null){
				iter = commentList.iterator();

				// One queued command is sent per cycle and its reply is read before the next one.
				if(iter.hasNext()){
					String key = iter.next();
					Log.e("TAG",key + "\r\n");
					sendBeatData(key); // 发送数据
				}
			}
	}

	private void sendBeatData(final String getinfo) {
		try {
			// The writer auto-flushes only on println, so the explicit flush is what puts the
			// command on the wire before the blocking read.
			mPrintWriter.write(getinfo + "\r\n");
			mPrintWriter.flush();
			InputStream inputStream = socket.getInputStream(); // 输入流读取数据
			byte[] buffer = new byte[1024*5];
			int len = 0;
			StringBuilder stringBuilder = new StringBuilder() ;
			// Reads in chunks of up to 5120 bytes until the accumulated text ends with "OK\r\n" or
			// the stream ends. If it ends first, the check below fails and the socket is rebuilt.
			while ((len = inputStream.read(buffer)) != -1) {

				stringBuilder.append(new String(buffer, 0, len, "UTF-8"));
				if (stringBuilder.toString().endsWith("OK\r\n")){
                   break;
				}
			}

			Log.d("MadsSocketTask---"+getinfo, "\n"+stringBuilder.toString());

			if (stringBuilder.toString().endsWith("OK\r\n")){
				// This test runs before the "getinfo" test, so a command containing both strings
				// is handled here.
				if(getinfo.contains("vtuner-blowfish-cbc")){
					System.out.println("read结束");
					try{
						String jsonString = stringBuilder.toString();

						String[] str = jsonString.split("\r\n");//分包处理
						for(int i = 0;i < str.length;i++){
							String s = str[i];
							// Lines containing "MADS" or "OK" anywhere are skipped; every other
							// line must be a JSON object carrying Encrypted_combined_string.
							if (s.contains("MADS") || s.contains("OK")) {

							} else {
								//字符串转json

								JSONObject jsonObject = new JSONObject(s);
								String  Encrypted_combined_string = jsonObject.getString("Encrypted_combined_string");
								MainApplication.setVtuner(Encrypted_combined_string);
								Log.d("getVtunerBlowfish","加密mac=========="+Encrypted_combined_string);
							}
						}
					}
					catch (JSONException e){
						Log.d("getVtunerBlowfish","加密mac获取失败");
						e.printStackTrace();
					}
					DevicesMessageEvent messageEvent2 = new DevicesMessageEvent(
							"KEY_ID_UPDATE_VTUNER_HOME");
					EventBus.getDefault().post(messageEvent2);
					// iter was set by loopSendSocket, so this removes the command that loop just
					// sent; on a plain heartbeat "getinfo" this branch is not reached, so iter is
					// untouched then.
					iter.remove();
					state=0;

					return;
				}else if (getinfo.contains("getinfo")) {
					System.out.println("read结束");
					String jsonString = stringBuilder.toString();
					String[] str = jsonString.split("\r\n");//分包处理
					for(int i = 0;i < str.length;i++){
						final String s = str[i];
						if (s.contains("MADS") || s.startsWith("OK")) {
							//跳过MADS与OK行
						} else {

							//字符串转json
							try{
								com.alibaba.fastjson.JSONObject jsonObject = (com.alibaba.fastjson.JSONObject) com.alibaba.fastjson.JSONObject.parse(s);
								// fastjson's getString returns null for a missing key, so a line
								// without errorcode throws. The generic catch below then rebuilds
								// the socket.
								if(jsonObject != null && jsonObject.getString("errorcode").equals("0")){

									if (jsonObject.containsKey("dacinfo")) {
										dacinfo = GsonUtil.GsonToBean(jsonObject.getString("dacinfo"), DacInfo.class);
										DevicesMessageEvent messageEvent3 = new DevicesMessageEvent(
												"KEY_IS_MADS_CHANGE_DACINFO",
												jsonObject.getString("dacinfo"));
										EventBus.getDefault().post(messageEvent3);
									}

									if (jsonObject.containsKey("diskinfo")) {
										if (jsonObject.getString("diskinfo") != null) {
											diskinfo = GsonUtil.jsonToList(jsonObject.getString("diskinfo"), DiskInfo.class);
											MainApplication.setDiskinfo(diskinfo);
											//判断diskinfo状态是否变化
											String old = (String) SPUtils.get(context, "KEY_IS_MADS_DISK_INFO", "");
											// The raw diskinfo text is compared with the stored
											// copy, so the change event fires only when the text
											// differs, for example after a disk is mounted.
											if (!jsonObject.getString("diskinfo").equals(old)){
												Log.d("mpd_status","diskinfo不相等,执行更新我的文件页面");
												//监测到mads发生变化
												DevicesMessageEvent disk_info = new DevicesMessageEvent(
														"KEY_IS_MADS_DISK_INFO_CHANGE",
														"");
												EventBus.getDefault().post(disk_info);
												SPUtils.put(context, "KEY_IS_MADS_DISK_INFO", jsonObject.getString("diskinfo"));

											}
										} else {
											// A diskinfo key with a null value empties the cached
											// list instead of replacing it.
											diskinfo.clear();
										}
									}

									SPUtils.put(context, "KEY_IS_MADS_DISK_INFO", jsonObject.getString("diskinfo"));

									if (jsonObject.containsKey("mpd_status")) {
										mpd_status = GsonUtil.GsonToBean(jsonObject.getString("mpd_status"), MpdStatus.class);
										MainApplication.mpd_status = mpd_status;
										Log.d("mpd_status",jsonObject.getString("mpd_status"));
									}

									if (jsonObject.containsKey("mpd_currentsong")) {
										mpd_currentsong = GsonUtil.GsonToBean(jsonObject.getString("mpd_currentsong"), MpdCurrentSong.class);
									}

									if (jsonObject.containsKey("roon-status")) {
										mpdsRoonBean = GsonUtil.GsonToBean(jsonObject.getString("roon-status"), MadsRoonBean.class);
									}

									if (jsonObject.containsKey("spotify-status")) {
										madsSpotifyBean = GsonUtil.GsonToBean(jsonObject.getString("spotify-status"), MadsSpotifyBean.class);
									}

									// Follows the same text-comparison rule as diskinfo, with a
									// separate stored key and change event.
									if(jsonObject.containsKey("nas_status") && jsonObject.getString("nas_status") != null) {
										nas_status = GsonUtil.jsonToList(jsonObject.getString("nas_status"), MpdNasStatus.class);
										MainApplication.setNas_status(nas_status);
										String old = (String) SPUtils.get(context, "KEY_IS_NAS_STATUS_INFO", "");
										if (!jsonObject.getString("nas_status").equals(old)){
											//监测到mads发生变化
											Log.d("nas_status","nasinfo不相等,执行更新我的文件页面"+jsonObject.getString("nas_status"));
											DevicesMessageEvent disk_info = new DevicesMessageEvent(
													"KEY_IS_MADS_NAS_INFO_CHANGE",
													"");
											EventBus.getDefault().post(disk_info);
											SPUtils.put(context, "KEY_IS_NAS_STATUS_INFO", jsonObject.getString("nas_status"));

										}
									}
								}
							}catch (com.alibaba.fastjson.JSONException e){
								Log.d("MadsSocketTask", "mads心跳数据解析错误" + e.toString());
								releaseSocket();
							}catch (StringIndexOutOfBoundsException exception){
								Log.d("MadsSocketTask", "StringIndexOutOfBoundsException--json字符串解析错误" + exception.toString());
								releaseSocket();
							}catch (NumberFormatException exception){
								Log.d("MadsSocketTask", "NumberFormatException---json参数错误" + exception.toString());
								releaseSocket();
							}catch (Exception exception){
								Log.d("MadsSocketTask", exception.toString());
								releaseSocket();
							}
						}
					}

					// The fields keep their previous values when a reply omits a key, so values
					// from earlier heartbeats are pushed again.
					MainApplication.setCurrentReceiverData(mpdsRoonBean,madsSpotifyBean,mpd_currentsong,mpd_status,diskinfo,dacinfo,nas_status);

					//发送mads数据
					DevicesMessageEvent messageEvent = new DevicesMessageEvent(
							"KEY_ID_MADS_UPDATE", stringBuilder.toString());
					EventBus.getDefault().post(messageEvent);

					return;
				}else {

					// Replies to any other queued command are only logged above; the command is
					// dropped from the queue and the next one may be sent.
					iter.remove();
					state=0;

				}

			} else {
				releaseSocket();
			}


		} catch (SocketTimeoutException aa) {
			Log.d("MadsSocketTask", "数据异常读取超时" + aa);
			releaseSocket();
		} catch (Exception e) {
			Log.d("MadsSocketTask", "Exception-----进行重连" + e);
			releaseSocket();
		}
	}

	/**
	 * 断开Socket
	 */
	public void disconnectSocket() {
		if (mPrintWriter != null) {
			mPrintWriter.close();
			mPrintWriter = null;
		}
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
			}
			socket = null;
		}
		if (connectThread != null) {
			connectThread.interrupt();
		}
		if (connectThread != null) {
			connectThread = null;
		}
	}

	/**
	 * 断开Socket 并进行重连操作
	 */
	public void releaseSocket() {
		if (mPrintWriter != null) {
			mPrintWriter.close();
			mPrintWriter = null;
		}
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
			}
			socket = null;
		}
		if (connectThread != null) {
			connectThread.interrupt();
		}
		if (connectThread != null) {
			connectThread = null;
		}
		initSocket();
	}


	// 启动心跳定时器
	private void startTimer() {
		// A single Timer and task are reused, so repeated calls do not stack extra heartbeat
		// loops.
		if (mTimer == null) {
			mTimer = new Timer();
		}
		if (mTimerTask == null) {
			mTimerTask = new TimerTask() {
				@Override
				public void run() {
					Log.e("MADS","mads心跳");

					if(commentList.size()>0){
						if(state==0){
							state=1;
							Log.e("MADS","操作命令执行");
							loopSendSocket(commentList);
						}else{
							Log.e("MADS","state不等于0，命令未执行完成");
						}
					}else{
						Log.e("MADS","心跳数据获取");
						if(socket!=null && socket.isConnected()){
							sendBeatData("getinfo");
						}
					}
				}
			};

			if (mTimer != null && mTimerTask != null)
				mTimer.schedule(mTimerTask, 0L, 500L); // 定时执行
		}
	}
	/**
	 * Both fields are nulled because a cancelled Timer cannot be scheduled again; startTimer then
	 * builds new ones.
	 */
	public void stopTimer() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}

		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}

	//设置设备在线状态
	private void setDevicesOnlineStatus(boolean online){

		// Updates the stored data only when a saved server list exists and a default server is
		// configured. The default's online flag and IP are then rewritten in both the
		// current-server entry and the list.
		String beanList = (String) SPUtils.get (
				context,
				"SERVERINFO_lIST",
				"");

		ServerInfo serverinfo = SPUtils.getDefaultServer(context);

		if(!TextUtils.isEmpty(beanList) && serverinfo != null){
			/**
			 * 修改默认设备的在线状态
			 */
			serverinfo.setOnlineStatus(online);
			serverinfo.setIp(Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME);

			String cur_local = JSON.toJSONString(serverinfo);
			SPUtils.put(context, "KEY_CURRENT_SERVER", cur_local);

			ArrayList<ServerInfo> list = GsonUtil.jsonToList(beanList,
					ServerInfo.class);

			SPUtils.setDefaultOnlineStatusAddSP(
					context,
					list,
					serverinfo,
					online
			);

		}

		Log.d("MadsSocketTask", "setDevicesOnlineStatus: 设备在线状态"+online);
	}


}
