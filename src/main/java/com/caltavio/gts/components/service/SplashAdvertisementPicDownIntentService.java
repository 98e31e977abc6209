/*
 * Downloads splash images on the IntentService worker thread. The intent carries two parallel
 * lists, URLs and file names, and each download is saved under the app's splashConfig/Pictures
 * directory. An entry is skipped when its file name resolves outside that directory or when the
 * response code is neither 200 nor 301. An existing file of the same name is deleted and written
 * anew. An IOException on any entry lands in the catch blocks and ends the loop, so later entries
 * are not fetched.
 */
package com.caltavio.gts.components.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.caltavio.utilslibrary.share.StoragePaths;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 *    desc   : 下载闪屏广告图片的Service
 */
public class SplashAdvertisementPicDownIntentService extends IntentService {
	
	/**
	 * Both extras must be string ArrayLists where index i of the URL list pairs with index i of
	 * the name list. The name list must be at least as long as the URL list.
	 */
	public static final String DOWN_PATH_LIST_KEY = "downPathList";
	public static final String FILE_NAME_LIST_KEY = "fileNameList";
	
	public static final String PICTURES_DIR = "splashConfig/Pictures";
	
	public SplashAdvertisementPicDownIntentService() {
		this("SplashAdvertisementPicDownIntentService");
	}
	
	/**
	 * The name argument is ignored; the worker thread is always named
	 * "SplashAdvertisementPicDownIntentService".
	 */
	public SplashAdvertisementPicDownIntentService(String name) {
		super("SplashAdvertisementPicDownIntentService");
	}
	
	@Override
	protected void onHandleIntent(@Nullable Intent intent) {
		if(null != intent){
			List<String> downPathList = intent.getStringArrayListExtra(DOWN_PATH_LIST_KEY);
			List<String> fileNameList = intent.getStringArrayListExtra(FILE_NAME_LIST_KEY);
			
			String savePath = StoragePaths.getInstance().getDirPath(this, PICTURES_DIR);
			
			HttpURLConnection httpURLConnection;
			InputStream inputStream;
			BufferedInputStream bufferedInputStream;
			File imageFile;
			FileOutputStream fileOutputStream;
			// One 1024-byte buffer is reused for every file; len holds how many bytes of it the
			// last read filled.
			byte[] buffer = new byte[1024];
			int len;
			try{
				for(int i = 0; i < downPathList.size(); i ++){
					// Entries whose name leaves savePath, such as "../x.png", are skipped before
					// any connection is opened.
					if(!isInsideDir(new File(savePath), new File(savePath, fileNameList.get(i)))){
						continue;
					}
					httpURLConnection = (HttpURLConnection) new URL(downPathList.get(i)).openConnection();
					// Only the connect timeout is set here, at 15000 ms.
					httpURLConnection.setConnectTimeout(15000);
					int responseCode = httpURLConnection.getResponseCode();
					if(responseCode != 200 && responseCode != 301){
						continue;
					}
					inputStream = httpURLConnection.getInputStream();
					//下载之前删除文件夹下相同的文件
					imageFile = new File(savePath, fileNameList.get(i));
					if(imageFile.exists()){
						imageFile.delete();
					}
					imageFile = new File(savePath, fileNameList.get(i));
					// Creates missing parent directories, so names with subfolders such as
					// "ads/a.png" work.
					if(!imageFile.getParentFile().exists()){
						imageFile.getParentFile().mkdirs();
					}
					if(!imageFile.exists()){
						imageFile.createNewFile();
					}
					fileOutputStream = new FileOutputStream(imageFile);
					bufferedInputStream = new BufferedInputStream(inputStream);
					while((len = bufferedInputStream.read(buffer)) != -1){
						fileOutputStream.write(buffer, 0, len);
					}
					fileOutputStream.flush();
					fileOutputStream.close();
					bufferedInputStream.close();
					inputStream.close();
				}
			}catch(MalformedURLException e){
				e.printStackTrace();
			}catch(FileNotFoundException e){
				e.printStackTrace();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Canonical paths resolve "." and ".." and symbolic links before the prefix test. Appending
	 * the separator keeps a sibling from matching: with dir "/d/Pictures", "/d/Pictures2/a.png"
	 * fails while "/d/Pictures/a.png" passes. getCanonicalPath may throw IOException, which
	 * propagates to the caller's catch.
	 */
	private static boolean isInsideDir(File dir, File file) throws IOException {
		String dirPath = dir.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
		return filePath.startsWith(prefix);
	}
	
}
