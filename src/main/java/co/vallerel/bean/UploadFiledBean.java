package co.vallerel.bean;

import java.io.Serializable;

/**
 * 上传对象
 */
public class UploadFiledBean implements Comparable<UploadFiledBean>, Serializable {

    public long   mLastUploadTimes = 0;//end状态切出去，4s后继续；end状态切出去，为0首次上传：继续下一个
    public static final long INTERVAL = 2000;//2s
    public static final int Status_Normal = 1;//未知状态，上传前置
    public static final int Status_Failed = 2;//上传失败状态
    public static final int Status_Success = 3;//上传成功区别于normal 用以前置排除
    public static final int Status_Uploading = 4;//正在上传
    public static final int Status_Cancel = 5;//取消上传
    public static final int Status_Retry = 6;//重新上传
    public static final int PostAdd = -1;
    /**
     * The default 0 matches none of the Status_ constants, so a new bean has no valid status until
     * one is assigned.
     */
    public int     mUploadStatus = 0;// 1 normal 未知状态；2 failed失败状态
    public String  mLocalUrl     = "";//本地的路径
    public String  mRemoteUrl    = "";//远程路径
    public String  mLocalOrigal  = "";//本地原图路径
    public float   mProgress     = 0.0f;//上传完成比例
    public int     pos           = 0;//需要更新的位置
    public long viewId        = 0;

    public UploadFiledBean() {

    }


    @Override
    public int compareTo(UploadFiledBean uploadFiledBean) {
        // Sorts ascending by pos; equal pos values compare as 0.
        return Integer.compare(this.pos, uploadFiledBean.pos);
    }

}
