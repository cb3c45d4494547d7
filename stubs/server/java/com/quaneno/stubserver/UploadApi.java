/*
 * Stand-in for the app's backend (not available): picture uploads.
 *
 *  Upload/upload_image   multipart/form-data with a file part "file" (any file part if none is named
 *                        so), or the file as the raw request body (image/jpeg, application/octet-stream ...)
 *                        -> {"url": "<baseUrl>/uploads/<stored name>"}; code "1" when no file came.
 * Stored files are served by Server at GET /uploads/<stored name>. No token is needed
 * (the app's UploadHelper sends only the file).
 */
package com.quaneno.stubserver;

import com.alibaba.fastjson.JSONObject;

final class UploadApi {

    private UploadApi() {
    }

    static void register(Server s) {
        s.route("upload/upload_image", false, UploadApi::uploadImage);
    }

    private static Object uploadImage(Req req) throws Exception {
        Req.FilePart f = req.file("file");
        if (f == null) {
            f = req.firstFile();
        }
        if (f == null && req.isRawBody()) {
            f = new Req.FilePart("file", req.param("filename"), req.contentType(), req.body());
        }
        if (f == null || f.data.length == 0) {
            throw new ApiException("1", "请选择要上传的图片");
        }
        String name = req.server().storeUpload(f.filename, f.contentType, f.data);
        req.db().insert("upload", Db.row("name", name, "original_name", f.filename, "content_type", f.contentType,
                "size", f.data.length, "user_id", req.userId(), "created_at", Db.now()));
        req.msg("上传成功");
        JSONObject d = new JSONObject(true);
        d.put("url", req.baseUrl() + "/uploads/" + name);
        return d;
    }
}
