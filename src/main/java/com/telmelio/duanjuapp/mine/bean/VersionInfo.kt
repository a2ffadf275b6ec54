/*
 * Holds the upgrade text, a nullable upgrade strategy, the new apk download link and the new
 * version name, all mutable.
 */
package com.telmelio.duanjuapp.mine.bean

class VersionInfo(
    /** 升级文案 */
    var upgradeCopywriting: String,

    /** 升级策略 */
    var upgradeStrategy: Int?,

    /** 新版本apk的下载链接 */
    var appUrl: String,

    /** 新版本名称 */
    var appVersion: String
)
