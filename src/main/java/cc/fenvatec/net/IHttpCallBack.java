/*
 * Turns a raw response string into a typed object: it decrypts the envelope's data field, puts the
 * parsed plaintext back into the JSON, converts the whole document to the subclass's type argument
 * and then calls the abstract onSuccess(T). Subclasses must extend it directly with a concrete
 * type, such as new IHttpCallBack<QJHttpResult<Urlparse>>() {}, because the target type is read
 * from the generic superclass.
 */
package cc.fenvatec.net;

import android.util.Log;

import cc.fenvatec.util.CryptoUtil;

import com.google.gson.JsonParseException;
import com.uex.robot.core.net.callback.ISuccess;
import com.uex.robot.core.utils.file.JsonUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

public abstract class IHttpCallBack<T> implements ISuccess {
    @Override
    public void onSuccess(String result) {
        try {
            Log.i("IHttpCallBack1",result);
            JSONObject json = new JSONObject(result);
            // data is kept only when its text is longer than 4 characters; an explicit null reads
            // as "null" (4 characters) and an empty object "{}" as 2, so both are dropped instead
            // of decrypted.
            if(json.has("data") && json.getString("data").length()>4){
                String data = json.getString("data");
                // The regex matches single backslashes, so escaped sequences such as \/ become /
                // before decryption.
                data = data.replaceAll("\\\\","");
                data = CryptoUtil.decrypt(data,"AES_KEY_16_CHARS","AES_KEY_16_CHARS");
                // nextValue returns a JSONObject, JSONArray or plain value, so data goes back in
                // as real JSON instead of as a quoted string.
                Object jsonData = new org.json.JSONTokener(data).nextValue();
                json.putOpt("data",jsonData);
            }else{
                json.remove("data");
            }
            Type genType = getClass().getGenericSuperclass();
            Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
            Type type = params[0];
            T obj = JsonUtils.getInstance().fromJson(json.toString(), type);
            onSuccess(obj);
        }catch (Exception e){
            e.printStackTrace();
            // RestClient hands an unreadable response to the request's IFailure.
            throw new JsonParseException(e);
        }
    }

    public abstract void onSuccess(T result);
}
