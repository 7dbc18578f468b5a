/*
 * Shows a value read-only with parts hidden by a mask type from the maskType XML attribute (phone,
 * ID, landline, plate, address or name), with an eye icon at the right edge. setText keeps the raw
 * string in content and displays what getMaskContent returns. For text made of a label, a colon
 * and a value, only the part after the colon is masked. Tapping the icon while the value is
 * revealed hides it again at once. While it is masked, a tap calls requestLimit, and only a server
 * success, or a passed image code through getlmgCode and checkImgCode, leads to toggleMasking. All
 * three requests share one loading dialog and cast the context to Activity.
 */
package com.example.innovation.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.example.innovation.R;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.Base64ToBitmapUtil;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MaskedEditText extends AppCompatEditText {
    private static final String TAG = "MaskedEditText";
    /**
     * Raw text from the last setText call, never the masked form; getMaskContent reads it and
     * needs it to be non-null.
     */
    private String content;//输入框文字内容
    /**
     * Starts true. getMaskContent reads it to choose masked or raw output, and the tap handlers
     * read it to choose between hiding locally and asking the server.
     */
    private boolean isMasked = true;//是否已加密
    private Drawable eyeIcon;
    private boolean isFirstTimeRemeber = true;
    /**
     * Last result computed by getMaskContent while masked.
     */
    private String maskContent;

    /**
     * Mask type from the maskType attribute, compared with the TYPE_ constants in getMaskContent;
     * any other value leaves the text unchanged.
     */
    private String currentType = "";

    private int eyeIconSize = 10;//图标大小
    //区分输入框类型
    public static final String TYPE_PHONE = "phone";

    /**
     * ID numbers: the first six and last four characters stay visible, see maskIdNumber.
     */
    public static final String TYPE_ID = "id";

    //对于固定电话：前三位及后四位可见，中间以星号代替
    public static final String TYPE_TEL = "tel";

    /**
     * Licence plates: the first two and last two characters are kept, with exactly two stars
     * between them.
     */
    public static final String TYPE_CAR = "car";

    /**
     * Addresses: the tail is starred, eight characters for long values, see maskAddress.
     */
    public static final String TYPE_ADDRESS = "address";

    /**
     * Names: the first character followed by four stars.
     */
    public static final String TYPE_NAME = "name";

    /**
     * Sent as the port parameter in every request this view makes.
     */
    public static final String PORT_CONTENT = "gov";



    public MaskedEditText(@NonNull Context context) {
        super(context);
        // Stored before init because init reads it through ShowDialog and obtainStyledAttributes.
        this.context = context;
        init(null);
    }

    public MaskedEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public MaskedEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    /**
     * Built once in init and reused: each request method shows it and each callback cancels it.
     */
    private LoadingDialog progressDialog;
    /**
     * Returns DialogUtils' loading dialog with the text of the string resource messageId; init
     * keeps the result in progressDialog.
     */
    public LoadingDialog ShowDialog(int messageId) {
        return DialogUtils.createLoadingDialog(context, context.getString(messageId));
    }
    /**
     * The network calls cast this to Activity, so the view must be inflated with an Activity
     * context or those casts throw ClassCastException.
     */
    private Context context;
    /**
     * 是否带  密文功能    false 直接显示不可见明文   true   密文加密
     * */
    public void enableMaskeFun(boolean enableMaskeFun){
        // true masks again and puts back the closed eye and padding. false also drops the touch
        // listener and shows the content unmasked.
        if (enableMaskeFun){
            isMasked = true;
            eyeIcon = ContextCompat.getDrawable(getContext(), R.mipmap.close_eye_img);
            setCompoundDrawablesWithIntrinsicBounds(null, null, eyeIcon, null);
            int drawablePadding=getResources().getDimensionPixelSize(R.dimen.bottom_navigation_elevation);
            int paddingTop=getPaddingTop();
            setCompoundDrawablePadding(drawablePadding);
            // Bottom padding is set to the top padding so that both match.
            setPadding(getPaddingLeft(),paddingTop, getPaddingRight(), paddingTop);
        }else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            setOnTouchListener(null);
            isMasked = false;
            // isMasked is already false here, so getMaskContent returns content as it is. When
            // reached from setText, this still shows the old content, which setText then replaces.
            super.setText(getMaskContent(), BufferType.EDITABLE);
        }

    }

    // 初始化方法
    private void init(AttributeSet attrs) {
        progressDialog = ShowDialog(R.string.please_wait);
        // Closed eye because the view starts masked.
        eyeIcon = ContextCompat.getDrawable(getContext(), R.mipmap.close_eye_img);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
            // Without attrs, currentType stays the empty string, which matches no mask type.
            currentType =typedArray.getString(R.styleable.MaskedEditText_maskType);
            Log.i(TAG, "init: "+currentType);
            typedArray.recycle();
        }
        setCompoundDrawablesWithIntrinsicBounds(null, null, eyeIcon, null);
        // Same icon gap and equal top and bottom padding as enableMaskeFun(true).
        int drawablePadding=getResources().getDimensionPixelSize(R.dimen.bottom_navigation_elevation);
        int paddingTop=getPaddingTop();
        setCompoundDrawablePadding(drawablePadding);
        setPadding(getPaddingLeft(),paddingTop, getPaddingRight(), paddingTop);
        // Handles taps on the icon while this listener is installed; once enableMaskeFun(false) or
        // setText removes it, onTouchEvent runs the same hit test.
        setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int drawableRight = getWidth() - getPaddingRight();
                // The hit area is the icon's intrinsic width measured inward from the right
                // padding edge, over the full height; e.g. width 600, paddingRight 20 and a
                // 48-pixel icon give x from 532 up to but not including 580.
                int drawableLeft = drawableRight - eyeIcon.getIntrinsicWidth();

                if (new Rect(drawableLeft, 0, drawableRight, getHeight()).contains((int) event.getX(), (int) event.getY())) {
                    // Revealing needs server permission; hiding again does not.
                    if(!isMasked){
                        toggleMasking(); // 切换加密状态
                    }else {
                        requestLimit();
                    }
                    // Consuming the up event keeps onTouchEvent from handling the same tap a
                    // second time.
                    return true;
                }
            }
            return false;
        });
        //不允许用户动态改变
        setEnabled(false);
        // Removes the default edit-text background so the disabled field looks like plain text.
        setBackground(null);
    }

    // 计算字符串高度
    private int calculateFontHeight() {
        // 复制当前画笔
        TextPaint textPaint = new TextPaint(getPaint());

        // 设置测量的文本内容
        Rect bounds = new Rect();
        textPaint.getTextBounds("A", 0, 1, bounds); // 使用示例文本 "A"

        // 获取字符串高度
        int stringHeight = bounds.height();
        return stringHeight;
    }

    /**
     * Returns content unchanged when not masked. Otherwise it masks the part after the first colon
     * by currentType and puts the label back; e.g. phone type with "Tel:13812345678" gives
     * "Tel:138****5678".
     */
    private String getMaskContent(){
        if(isMasked){
            String[] splits;
            // An ASCII colon wins; the full-width colon is tried only when no ASCII one is
            // present.
            if(content.contains(":")){
                splits = content.split(":");
            }else {
                splits = content.split("：");
            }
            String needMaskContent;
            // Without a label, the whole content is masked.
            if(splits.length>1){
                needMaskContent = splits[1];
            }else {
                needMaskContent = content;
            }
            switch (currentType){
                case TYPE_PHONE:
                    maskContent = maskPhoneNumber(needMaskContent);
                    break;
                case TYPE_ID:
                    maskContent = maskIdNumber(needMaskContent);
                    break;
                case TYPE_TEL:
                    maskContent = maskTelNumber(needMaskContent);
                    break;
                case TYPE_CAR:
                    maskContent = maskLicensePlateNumber(needMaskContent);
                    break;
                case TYPE_ADDRESS:
                    maskContent = maskAddress(needMaskContent);
                    break;
                case TYPE_NAME:
                    maskContent = maskName(needMaskContent);
                    break;
                default:
                    maskContent = needMaskContent;
                    break;
            }
            // Re-adds the label with the same kind of colon that was split on.
            if(splits.length>1){
                if(content.contains(":")) {
                    maskContent = splits[0]+":"+maskContent;
                }else {
                    maskContent = splits[0]+"："+maskContent;
                }
            }
            return maskContent;
        }
        return content;
    }

    /**
     * Any non-blank name becomes its first character plus four stars, whatever its length, e.g.
     * "Alice" gives "A****". Null or blank input is returned as is.
     */
    public String maskName(String name) {
        if (name != null && !name.trim().isEmpty()) {
            if (name.length() >= 1) {
                name = name.substring(0, 1) +"****";
            }
        }
        return name;
    }
    /**
     * Needs at least 11 characters: the first three, four stars, then everything from index 7,
     * e.g. "13812345678" gives "138****5678". A 12-character value would show its last five.
     */
    public String maskPhoneNumber(String phoneNumber) {
        if (phoneNumber != null && phoneNumber.length() >= 11) {
            // 保留前三位和后四位，其余替换为星号
            return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
        }
        return phoneNumber;
    }

    /**
     * More than 7 characters: the first three and last four are kept and each character between
     * becomes a star, so the length is kept, e.g. "01012345678" gives "010****5678". Seven or
     * fewer characters are returned unchanged.
     */
    public String maskTelNumber(String phoneNumber){
        if (phoneNumber != null && !phoneNumber.trim().isEmpty()) {
            int length = phoneNumber.length();
            if (length > 7) { // 确保电话号码长度足够长
                String front = phoneNumber.substring(0, 3); // 前三位
                String back = phoneNumber.substring(length - 4); // 后四位
                StringBuilder maskedMiddle = new StringBuilder();
                for (int i = 0; i < length - 7; i++) {
                    maskedMiddle.append("*");
                }
                return front + maskedMiddle + back;
            }
        }
        return phoneNumber;
    }

    /**
     * The head is kept and the tail replaced. With 8 or more characters the last 8 become eight
     * stars, with 5 to 7 the last 4 become four stars, and 1 to 4 become the first character plus
     * four stars; e.g. a 12-character address keeps its first 4. Null or blank input is returned
     * unchanged.
     */
    public String maskAddress(String address) {
        if (address != null && !address.trim().isEmpty()) {
            int length = address.length();
            if (length >= 8) {
                int middleStart = length - 8;
                String front = address.substring(0, middleStart);
                String back = address.substring(middleStart);
                StringBuilder maskedMiddle = new StringBuilder();
                for (int i = 0; i < 8; i++) {
                    maskedMiddle.append("*");
                }

                return front + maskedMiddle.toString();
            }else if (length > 4) {
                int middleStart = length - 4;
                String front = address.substring(0, middleStart);
                String back = address.substring(middleStart);
                StringBuilder maskedMiddle = new StringBuilder();
                for (int i = 0; i < 4; i++) {
                    maskedMiddle.append("*");
                }

                return front + maskedMiddle.toString();
            } else if (length > 0) {
                address = address.substring(0, 1) + "****";
            }
        }
        return address;
    }

    /**
     * Blank input or input shorter than 11 characters is returned unchanged.
     */
    public String maskIdNumber(String idNumber) {
        if (idNumber != null && !idNumber.trim().isEmpty()) {
            int length = idNumber.length();
            if (length >= 11) { // 确保字符串长度足够长
                String front = idNumber.substring(0, 6); // 前6位
                String back = idNumber.substring(length - 4); // 最后4位
                // Each hidden character becomes one star, so the length is kept: an 18-character
                // value such as "123456789012345678" gives "123456********5678", and 11 characters
                // hide just one.
                StringBuilder maskedMiddle = new StringBuilder();
                for (int i = 0; i < length - 10; i++) {
                    maskedMiddle.append("*");
                }
                return front + maskedMiddle.toString() + back;
            }
        }
        return idNumber;
    }

    /**
     * Four or more characters become the first two, two stars and the last two, so the 7-character
     * "AB12345" becomes the 6-character "AB**45". Shorter input is returned unchanged.
     */
    public String maskLicensePlateNumber(String licensePlateNumber) {
        if (licensePlateNumber != null && !licensePlateNumber.trim().isEmpty()) {
            int length = licensePlateNumber.length();
            if (length >= 4) {
                licensePlateNumber = licensePlateNumber.substring(0, 2) + "**" + licensePlateNumber.substring(length - 2);
            }
        }
        return licensePlateNumber;
    }


    // 切换加密状态
    private void toggleMasking() {
        // The flag flips first because getMaskContent reads it to pick the text. The icon then
        // shows an open eye while revealed and a closed eye while masked.
        isMasked = !isMasked;
        super.setText(getMaskContent(), BufferType.EDITABLE);
        eyeIcon = ContextCompat.getDrawable(getContext(), isMasked?R.mipmap.close_eye_img:R.mipmap.open_eye_img);
        eyeIcon.setBounds(0, 0, eyeIcon.getIntrinsicWidth(), eyeIcon.getIntrinsicHeight());
        setCompoundDrawablesWithIntrinsicBounds(null, null, eyeIcon, null);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text turns masking off and becomes "", so content is never null below.
        // A later value is masked again.
        if (TextUtils.isEmpty(text)){
            enableMaskeFun(false);
            text="";

        } else {
            // Every non-empty value starts masked with the closed eye, even after an earlier
            // reveal.
            enableMaskeFun(true);
        }
        content = text.toString();
        // Text that already contains a star is taken as pre-masked, and the icon and touch
        // listener are removed.
        if(content.contains("*")){
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            setOnTouchListener(null);
        }else {
            // The display gets the masked form while content keeps the raw value.
            super.setText(getMaskContent(), type);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The view is disabled from init, so this runs for taps that the touch listener no longer
        // takes once removed; the hit test and actions match the listener's.
        if (!isEnabled() && event.getAction() == MotionEvent.ACTION_UP) {
            int drawableRight = getWidth() - getPaddingRight();
            int drawableLeft = drawableRight - eyeIcon.getIntrinsicWidth();

            if (new Rect(drawableLeft, 0, drawableRight, getHeight()).contains((int) event.getX(), (int) event.getY())) {
                if(!isMasked){
                    toggleMasking(); // 切换加密状态
                }else {
                    requestLimit();
                }
                return true;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Asks the server whether this user may reveal the value, sending port and the saved user id.
     * Success reveals the value, status 50001 switches to an image-code check, and any other
     * failure shows a network-error toast.
     */
    private void requestLimit(){
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("port", MaskedEditText.PORT_CONTENT);
        // User id from the shared preferences key "id", or "" when absent.
        params.put("userId", SharedPrefUtils.getString(context,"id",""));
        NetWorkUtil.loadDataPost((Activity) context,
                "https://api.service.example/pro-access-collect/log-collect-server/log/accessLog/requestLimit", params,
                new MyStringCallback((Activity) context, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int totalSize, String currentPage, int status) {
                        toggleMasking(); // 切换加密状态
                        progressDialog.cancel();
                    }
                    @Override
                    public void onFailure(String result, int totalSize, String currentPage, int status) {
                        progressDialog.cancel();
                        if(status==50001){
                            getlmgCode();
                        }else {
                            Toast.makeText(context, "网络连接错误！", Toast.LENGTH_SHORT).show();;
                        }
                    }
                }));
    }

    /**
     * 获取验证码
     * */
    private void getlmgCode(){
        // Fetches a captcha whose JSON reply holds uuid and a Base64 image, shows the image in
        // CheckImgEditDialog and passes a non-empty answer with the uuid to checkImgCode. Tapping
        // the image dismisses the dialog and fetches a new one.
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("port", MaskedEditText.PORT_CONTENT);
        params.put("userId", SharedPrefUtils.getString(context,"id",""));
        NetWorkUtil.loadDataPost((Activity) context,
                "https://api.service.example/pro-access-collect/log-collect-server/log/accessLog/getImgCode", params,
                new MyStringCallback((Activity) context, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int totalSize, String currentPage, int status) {
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String uuid = jsonObject.getString("uuid");
                                String img = jsonObject.getString("img");
                                CheckImgEditDialog checkImgEditDialog = new CheckImgEditDialog(context, Base64ToBitmapUtil.base64ToBitmap(img), new CheckImgEditDialog.EditDialogTodo() {

                                    @Override
                                    public void sure(String content) {
                                        if (!TextUtils.isEmpty(content)) {
                                            checkImgCode(uuid, content);
                                        } else {
                                            ToastUtil.showToast(context, "请输入验证码!");
                                        }

                                    }

                                    @Override
                                    public void cancle() {

                                    }
                                });
                                checkImgEditDialog.show();
                                checkImgEditDialog.codeIv.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        checkImgEditDialog.dismiss();
                                        getlmgCode();
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(context, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Runs whether or not parsing succeeded; a null result shows nothing.
                        progressDialog.cancel();
                    }

                    @Override
                    public void onFailure(String result, int totalSize, String currentPage, int status) {
                        progressDialog.cancel();
                        Toast.makeText(context, "网络连接错误！", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 核对图片验证码
     * */
    private void checkImgCode(String uuid, String codeStr){
        // Submits the typed code with its uuid. Success reveals the value, while any failure
        // fetches a new image through getlmgCode.
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("port", MaskedEditText.PORT_CONTENT);
        params.put("userId", SharedPrefUtils.getString(context,"id",""));
        params.put("uuid", uuid);
        params.put("codeStr", codeStr);
        NetWorkUtil.loadDataPost((Activity) context,
                "https://api.service.example/pro-access-collect/log-collect-server/log/accessLog/checkImgCode", params,
                new MyStringCallback((Activity) context, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int totalSize, String currentPage, int status) {
                        toggleMasking(); // 切换加密状态
                        progressDialog.cancel();
                    }
                    @Override
                    public void onFailure(String result, int totalSize, String currentPage, int status) {
                       progressDialog.cancel();
                       getlmgCode();
                    }
                }));

    }
}
