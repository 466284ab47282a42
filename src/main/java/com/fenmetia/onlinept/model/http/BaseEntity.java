package com.fenmetia.onlinept.model.http;

/**
 * 接口返回的统一信封，JSON 形如 {"code":200,"msg":"成功","data":{...}}。
 * code 为 SUCCESS_CODE（200）表示成功，data 即结果（可为 null）；其他 code 表示失败，msg 是给用户看的原因。
 */
public class BaseEntity<T> {

    /**
     * isSuccess compares only code, so a 200 with null data or null msg still counts as success.
     */
    public static final int SUCCESS_CODE = 200;

    /** 未登录或登录已失效。 */
    public static final int NOT_LOGGED_IN_CODE = 401;

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
