package com.pelnetix.core;

import android.app.DownloadManager;
import android.net.Uri;

import com.pelnetix.core.Custom.AsyncRequestHandle;
import com.pelnetix.core.Custom.FileDownloadAsyncResponseHandler;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.http.Header;

/**
 * Base class for the web services
 * <p>
 *     Currently, there are two subclasses of ServicesBase:
 *     <ul>
 *         <li>{@link ServicesGeneralImpl ServicesGeneralImpl}</li>
 *         <li>{@link ServicesGISImpl ServicesGISImpl}</li>
 *     </ul>
 *     These classes implement the interfaces defined by {@link ServicesGeneral ServicesGeneral}
 *     and {@link ServicesGIS ServicesGIS} to provide the services found in those interfaces.
 * </p>
 *
 */
public abstract class ServicesBase {
    /**
     * Read on every request. While it is null, requests send only the data field, except
     * makeUploadFileRequest, which needs a token.
     */
    private AuthToken _Token;
    private URL _Url;
    private ServicesJsonParser parser;
    /**
     * Path segment GenerateUrl puts between the base URL path and every service name.
     */
    private final String SERVICE_RELATIVE_URL = "Services";

    /**
     * With this constructor, setUrl must be called before any request, because GenerateUrl reads
     * getUrl().
     */
    public ServicesBase(ServicesJsonParser parser) {
        this.parser = parser;
    }

    public ServicesBase(URL url, ServicesJsonParser parser) {
        this(parser);
        setUrl(url);
    }

    /**
     * Get the AuthToken for the session
     * @return Returns the AuthToken associated with this session
     */
    public AuthToken getToken() {
        return this._Token;
    }

    /**
     * Sets the AuthToken for the session
     * @param value the AuthToken to set
     */
    public void setToken(AuthToken value) {
        this._Token = value;
    }

    /**
     * Gets the Base URL for the Web Services
     * @return URL - represents the Base Url for the Web Services
     */
    public URL getUrl() {
        return this._Url;
    }

    /**
     * Sets the Base Url for the Web Services
     * @param url the Base Url for the Web Services
     */
    public void setUrl(URL url) {
        this._Url = url;
    }

    /**
     * Makes a REST web request
     * @param serviceName a forward slash "/" delimited string which represents an endpoint
     * @param request business object to convert to json expected as post data
     * @param responseClass business object to scope response
     * @param <TRequest> request object
     * @param <TResponse> response object
     * @return a response object
     */
    protected <TRequest, TResponse extends CoreResponseBase> TResponse makeRequest(String serviceName, TRequest request, Class<TResponse> responseClass) {
        // Failures are returned, not thrown: Status -1 for I/O errors and 1 for any other
        // exception, with the exception's message in Message. On success, Status and Message come
        // from the parsed response.
        HttpURLConnection conn = null;
        TResponse ret = null;
        String jsonRequest;
        URL serviceUrl;
        try {
            // Created first so the catch blocks have an object to record a failure in. The parsed
            // response replaces it on success.
            ret = responseClass.newInstance();

            // convert request object to json
            jsonRequest = parser.toJson(request);
            serviceUrl = GenerateUrl(serviceName);

            // create post data
            String content = "data=" + URLEncoder.encode(jsonRequest, "UTF-8");

            // only encode with token if supplied
            if (getToken() != null && getToken().Token != null) {
                // The token is optional, so calls made before setToken post only the data field.
                content += "&token=" + URLEncoder.encode(getToken().Token, "UTF-8");
            }

            // initiate request
            conn = (HttpURLConnection)serviceUrl.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The body is URL-encoded and so is pure ASCII. Its byte count here therefore matches
            // what writeBytes sends below.
            conn.setRequestProperty("Content-Length", Integer.toString(content.getBytes().length));
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            // Only connecting is limited to 5 seconds; no read timeout is set.
            conn.setConnectTimeout(5000);

            // send request
            DataOutputStream outputStream = new DataOutputStream(conn.getOutputStream());
            outputStream.writeBytes(content);
            outputStream.flush();
            outputStream.close();

            // read response
            InputStream inputStream = conn.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer response = new StringBuffer();
            String line;
            while ((line = rd.readLine()) != null) {
                response.append(line);
                // readLine strips line terminators, so the lines are rejoined with '\r' before
                // parsing.
                response.append('\r');
            }
            rd.close();

            // convert response
            ret = parser.fromJson(String.valueOf(response), responseClass);
        } catch (IOException e) {
            e.printStackTrace();
            ret.Status = CoreResponseStatus.ConnectionError;
            ret.Message = e.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            ret.Status = CoreResponseStatus.Error;
            ret.Message = e.getMessage();
        }finally {
            // Runs on success and on failure, so the connection is always released.
            if (conn != null)  conn.disconnect();
        }
        return ret;
    }

    /**
     * It makes a REST web request to download a file
     * @param serviceName a forward slash "/" delimited string which represents an endpoint
     * @param request business object to convert to json expected as post data
     * @param destFile to save downloaded file
     * @param responseClass business object to scope response, just for returned status and message
     * @param <TRequest> request object
     * @param <TResponse> response object
     * @return a response object
     */
    protected <TRequest, TResponse extends CoreResponseBase> TResponse makeDownloadFileRequest(String serviceName, TRequest request, File destFile, Class<TResponse> responseClass) {
        // The response body is copied into destFile without being parsed. Status 0 with an empty
        // Message means the whole stream was copied; failures use the same -1 and 1 codes as
        // makeRequest.
        HttpURLConnection conn = null;
        TResponse ret = null;
        String jsonRequest;
        URL serviceUrl;
        try {
            ret = responseClass.newInstance();

            // convert request object to json
            jsonRequest = parser.toJson(request);
            serviceUrl = GenerateUrl(serviceName);

            // create post data
            String content = "data=" + URLEncoder.encode(jsonRequest, "UTF-8");

            // only encode with token if supplied
            if (getToken() != null && getToken().Token != null) {
                content += "&token=" + URLEncoder.encode(getToken().Token, "UTF-8");
            }

            // initiate request
            conn = (HttpURLConnection)serviceUrl.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Content-Length", Integer.toString(content.getBytes().length));
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);

            // send request
            DataOutputStream outputStream = new DataOutputStream(conn.getOutputStream());
            outputStream.writeBytes(content);
            outputStream.flush();
            outputStream.close();

            // read response
            InputStream inputStream = conn.getInputStream();
            // Opened only after getInputStream returns. Any existing destFile is truncated and
            // overwritten.
            FileOutputStream fileOutput = new FileOutputStream(destFile);
            conn.getContentLength();
            int downloadedSize = 0;

            byte[] buffer = new byte[1024];
            int bufferLength = 0;

            while ((bufferLength = inputStream.read(buffer)) > 0 ) {
                fileOutput.write(buffer, 0, bufferLength);
                downloadedSize += bufferLength;
            }

            //Close the output stream
            fileOutput.close();

            // Set explicitly because nothing is parsed into ret on this path.
            ret.Status = new Integer(CoreResponseStatus.Ok);
            ret.Message = "";
        } catch (IOException e) {
            e.printStackTrace();
            ret.Status = CoreResponseStatus.ConnectionError;
            ret.Message = e.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            ret.Status = CoreResponseStatus.Error;
            ret.Message = e.getMessage();
        }finally {
            if (conn != null)  conn.disconnect();
        }
        return ret;
    }

    /**
     * Makes a REST web upload file request
     * @param serviceName a forward slash "/" delimited string which represents an endpoint
     * @param request business object to convert to json expected as post data
     * @param uploadFile file to be uploaded
     * @param responseClass business object to scope response
     * @param <TRequest> request object
     * @param <TResponse> response object
     * @return a response object
     */
    protected <TRequest, TResponse extends CoreResponseBase> TResponse makeUploadFileRequest(String serviceName, TRequest request, File uploadFile, Class<TResponse> responseClass) {
        // Sends a multipart/form-data body with three parts in this order: token, data (the
        // request JSON) and file (the bytes of uploadFile). getToken() must be non-null here; a null
        // token ends in the generic catch with Status 1.
        HttpURLConnection conn = null;
        TResponse ret = null;
        String jsonRequest;
        URL serviceUrl;
        try {
            ret = responseClass.newInstance();

            // convert request object to json
            jsonRequest = parser.toJson(request);
            serviceUrl = GenerateUrl(serviceName);

            // Making boundary string
            String boundary =  "----------" + Long.toHexString(System.nanoTime());

            // initiate request
            conn = (HttpURLConnection)serviceUrl.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);

            // Multipart framing requires CRLF line endings.
            String crlf = "\r\n";

            // setup file with token buffer
            AuthToken token = getToken();
            String tokenParams =
                "--" + boundary + crlf +
                "Content-Disposition: form-data; name=\"token\"" + crlf + crlf +
                token.Token + crlf;

            String dataParams =
                "--" + boundary + crlf +
                "Content-Disposition: form-data; name=\"data\"" + crlf + crlf +
                jsonRequest + crlf;

            // Header of the file part only. The raw file bytes follow it directly, and endBuffer
            // closes the body.
            String imageParams =
                "--" + boundary + crlf +
                String.format("Content-Disposition: form-data; name=\"file\"; filename=\"%s\"", uploadFile.getName()) + crlf +
                "Content-Type: application/octet-stream" + crlf + crlf;

            // calculate lengths
            byte[] headerBuffer = (tokenParams + dataParams + imageParams).getBytes("UTF-8");
            // CRLF ends the file data, then "--boundary--" marks the end of the multipart body.
            byte[] endBuffer = (crlf + "--" + boundary + "--" + crlf).getBytes("UTF-8");
            // Must equal the exact number of bytes written: headers plus file size plus the
            // closing delimiter. For example, 300 header bytes, a 10,000-byte file and a 20-byte
            // end give 10,320. The file must not change size before the copy below.
            Long length = headerBuffer.length + uploadFile.length() + endBuffer.length;

            // set content length to streaming length
            conn.setRequestProperty("Content-Length", Long.toString(length));

            // send request, token, data and file parameters
            DataOutputStream stream = new DataOutputStream(conn.getOutputStream());
            stream.write(headerBuffer);

            // begin posting file data
            FileInputStream image = new FileInputStream(uploadFile);
            int bufferSize = 4096;
            byte[] buffer = new byte[bufferSize];
            int bytes;
            while( (bytes = image.read(buffer, 0, buffer.length)) != -1) {
                stream.write(buffer, 0, bytes);
            }
            image.close();

            // write end parameters
            stream.write(endBuffer);
            stream.flush();
            stream.close();

            // read response
            InputStream inputStream = conn.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer response = new StringBuffer();
            String line;
            while ((line = rd.readLine()) != null) {
                response.append(line);
                response.append('\r');
            }
            rd.close();

            // convert response
            ret = parser.fromJson(String.valueOf(response), responseClass);
        } catch (IOException e) {
            e.printStackTrace();
            ret.Status = CoreResponseStatus.ConnectionError;
            ret.Message = e.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            ret.Status = CoreResponseStatus.Error;
            ret.Message = e.getMessage();
        }finally {
            if (conn != null)  conn.disconnect();
        }
        return ret;
    }

    /**
     * Makes a REST web request passed on {@link DownloadManager}
     * Its use is reserved for downloading file from webserver <-> local device
     * @param serviceName a forward slash "/" delimited string which represents an endpoint
     * @param request business object to convert to json
     * @param <TRequest> request object
     * @return a download manager request, or null on failure
     */
    protected <TRequest> DownloadManager.Request makeDownloadManagerRequest(String serviceName, TRequest request) {
        String jsonRequest;
        URL serviceUrl;
        // Unlike the POST variants, data and token travel in the query string and so are part of
        // the URI. Returns null if JSON conversion, encoding or URI parsing throws.
        DownloadManager.Request dlRequest = null;
        try {
            // convert request object to json
            jsonRequest = parser.toJson(request);
            serviceUrl = GenerateUrl(serviceName);

            // create query data
            String content = "?data=" + URLEncoder.encode(jsonRequest, "UTF-8");

            // only encode with token if supplied
            if (getToken() != null && getToken().Token != null) {
                content += "&token=" + URLEncoder.encode(getToken().Token, "UTF-8");
            }

            Uri uri = Uri.parse(serviceUrl + content);
            dlRequest = new DownloadManager.Request(uri);
            dlRequest.addRequestHeader("Content-Type", "application/x-www-form-urlencoded");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dlRequest;
    }

    /**
     * Makes async REST web request to download file
     * @param serviceName a forward slash "/" delimited string which represents an endpoint
     * @param request business object to convert to json expected as post data
     * @param <TRequest> request object
     * @return a handle to cancel the request, or null on failure
     */
    protected <TRequest> AsyncRequestHandle makeAsyncDownloadFileRequest(String serviceName, TRequest request, File destFile, FileDownloadAsyncResponseHandler responseHandler) {
        // Returns at once. loopj writes the body to destFile and forwards progress, failure and
        // success to responseHandler. If setup throws before the post, null is returned and
        // responseHandler is never called.
        String jsonRequest = null;
        URL serviceUrl = null;
        AuthToken token = null;
        AsyncHttpClient client = null;
        AsyncRequestHandle handle = null;

        try {
            // A new client per call, so downloads share no client state.
            client = new AsyncHttpClient();

            // prepare request
            serviceUrl = GenerateUrl(serviceName);
            token = getToken();
            jsonRequest = parser.toJson(request);

            // setup request parameters
            RequestParams params = new RequestParams();
            if (token != null && token.Token != null) {
                params.add("token", token.Token);
            }
            params.add("data", jsonRequest);
            params.add("Content-Type", "application/x-www-form-urlencoded");

            // wrapper for loopj's async handler
            final RequestHandle requestHandle = client.post(serviceUrl.toString(), params, new FileAsyncHttpResponseHandler(destFile) {
                @Override
                public void onProgress(int bytesWritten, int totalSize) {
                    responseHandler.onProgress(bytesWritten, totalSize);
                }

                @Override
                public void onFailure(int code, Header[] headers, Throwable throwable, File file) {
                    responseHandler.onFailure(code, throwable, file);
                }

                @Override
                public void onSuccess(int code, Header[] headers, File file) {
                    responseHandler.onSuccess(code, file);
                }
            });

            // wrapper for implementors
            handle = new AsyncRequestHandle() {
                @Override
                public boolean cancel(boolean mayInterruptIfRunning) {
                    return requestHandle.cancel(mayInterruptIfRunning);
                }

                @Override
                public boolean isCancelled() {
                    return requestHandle.isCancelled();
                }
            };
        } catch(Exception e) {
            e.printStackTrace();
        }

        return handle;
    }

    /**
     * Make a uri enabled request. This may be used if the fully fledged HTTP request can't be used.
     * @param serviceName a forward slash "/" delimited string which represents an endpoint
     * @param request business object to convert to json
     * @param <TRequest> request object
     * @return the request uri, or null on failure
     */
    protected <TRequest> Uri makeUriRequest(String serviceName, TRequest request) {
        // Same query-string form as makeDownloadManagerRequest. Returns null on any failure.
        String jsonRequest;
        URL serviceUrl;
        Uri uri = null;

        try {
            // convert request object to json
            jsonRequest = parser.toJson(request);
            serviceUrl = GenerateUrl(serviceName);

            // create uri
            String content = "?data=" + URLEncoder.encode(jsonRequest, "UTF-8");

            // only encode with token if supplied
            if (getToken() != null && getToken().Token != null) {
                content += "&token=" + URLEncoder.encode(getToken().Token, "UTF-8");
            }

            uri = Uri.parse(serviceUrl + content);
        } catch(Exception e) {
            e.printStackTrace();
        }

        return uri;
    }

    /**
     * Only the protocol, host and path of the base URL are used. For example, base path /app and
     * serviceName "GIS/MapService/All" give <protocol>://<host>/app/Services/GIS/MapService/All.
     * Returns null if the result is malformed, which the request methods then report as Status 1.
     */
    private URL GenerateUrl(String serviceName) {
        URL ret = null;
        try {
            // append relative path to request
            ret = new URL(String.format("%s://%s%s/%s/%s", getUrl().getProtocol(), getUrl().getHost(), getUrl().getPath(), SERVICE_RELATIVE_URL, serviceName));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
