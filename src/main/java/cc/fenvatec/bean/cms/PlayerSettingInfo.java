/*
 * Mutable holder of player settings, read and written directly through public fields with
 * defaults. The defaults are speed position 3, top and after times of 180, danmu enabled, and
 * preset danmu display values for area, alpha, speed, size and border.
 */
package cc.fenvatec.bean.cms;

/**
 * 播放器设置类
 */
public class PlayerSettingInfo {

    public int speedPosition = 3;
    public int topTime = 180;
    public int afterTime = 180;
    public boolean duanmunEnable;
    public boolean danmuEnable = true;
    public boolean topAfterEnable;
    public long finishTime;
    public int finishTimeType;
    /**
     * These are boxed Float and Long fields, so they can be set to null, and unboxing a null one
     * throws NullPointerException.
     */
    public Float showArea = 20f;// 显示范围
    public Float alpha = 1f;// 透明度
    public Float speed = 2.45f;// 速度
    public Float size = 1.43f;// 字体大小
    public Float border = 1.91f;// 字体描边
    public boolean isErrorCheckSouce = true;// 序列是否异常检测
    public Long CheckSouceTime = 5000L;// 序列异常检测时间
    // 视频缩放方式
    public int scaleTypes;

    /**
     * 角度
     */
    public float rotation;
    /**
     * 镜像效果
     */
    public boolean mirrorImage;
    /**
     * 手势全屏
     */
    public boolean gravityFullScreen;
    /**
     * 静音播放
     */
    public boolean mute;
}
