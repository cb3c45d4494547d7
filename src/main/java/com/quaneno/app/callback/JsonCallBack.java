/*
 * Turns an HTTP response into the callback's declared generic type by parsing the JSON body with
 * fastjson, and prints failures to the console. convertResponse picks a parse path from the type
 * argument a subclass supplies. onError prints the exception stack and adds a network notice for
 * unknown-host and connect failures.
 */
package com.quaneno.app.callback;

import com.alibaba.fastjson.JSON;
import com.quaneno.app.bean.ResponseResult;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

public abstract class JsonCallBack<T> extends AbsCallback<T> {

    @Override
    public void onError(Response<T> response) {
        Throwable exception = response.getException();
        if (exception != null) exception.printStackTrace();

        if (exception instanceof UnknownHostException || exception instanceof ConnectException) {
            System.out.println("网络连接失败，请连接网络");
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // The target type comes from the subclass declaration, e.g. new
        // JsonCallBack<ResponseResult<User>>(){}, so it must be a parameterized type; a plain
        // argument such as String throws here.
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        if (!(type instanceof ParameterizedType)) throw new IllegalStateException("没有泛型参数");

        Type rawType = ((ParameterizedType) type).getRawType();
        Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
        // Types other than ResponseResult, e.g. List<User>, are parsed as the full declared type
        // with no code check.
        if (!(rawType == ResponseResult.class)) {
            ResponseBody body = response.body();
            if (body == null) return null;
            String s = body.string();
            response.close();
            return JSON.parseObject(s, type);
        } else {
            // ResponseResult<Void> skips the code check; any other type argument goes to the
            // branch that requires the success code.
            if (typeArgument == Void.class) {
                ResponseBody body = response.body();
                if (body == null) return null;
                String s = body.string();
                response.close();
                return (T) JSON.parseObject(s, ResponseResult.class);
            } else {
                ResponseBody body = response.body();
                if (body == null) return null;
                String s = body.string();
                response.close();
                // The body is parsed against the raw ResponseResult class; a failing code throws
                // with the server's mesg text as the message.
                ResponseResult temp = JSON.parseObject(s, ResponseResult.class);
                String code = temp.getCode();
                // "000000" is the server's success code; anything else is reported as an error
                if (code == null || !code.equals("000000")) {
                    throw new IllegalStateException(temp.getMesg());
                }
                return (T) temp;
            }
        }
    }
}
