/*
 * Serializable bean for a recommended app: a main and a backup APK URL, a logo URL, a description,
 * id, name, package name, and a show-download-dialog flag that defaults to true. The getters that
 * take a Context swap the R.string.samsung text for names that BrandNameMap maps to the device
 * brand. They write the result back to the field, so the plain getters and serialization see the
 * swapped text afterwards.
 */
package com.lu.downloadapp.entity;

import android.content.Context;
import android.text.TextUtils;

import com.lu.autoupdate.R;

import java.io.Serializable;

import app.device.BrandNameMap;
import app.device.DensityUtils;

@SuppressWarnings("serial")
public class RecommendAppEntity implements Serializable{
	private String apkBakDownloadUrl;
	private String apkDownloadUrl;
	private String appDescriptionContent;
	private String appLogoDownloadUrl;
	private String id;
	private String name;
	private String packagename;
	private boolean showDownloadDialog = true;

	public String getApkBakDownloadUrl() {
		return apkBakDownloadUrl;
	}
	public String getApkDownloadUrl(){
		return apkDownloadUrl;
	}
	public String getAppDescriptionContent() {
		return appDescriptionContent;
	}
	public String getAppLogoDownloadUrl(){
		return appLogoDownloadUrl;
	}
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getPackagename() {
		return packagename;
	}
	public boolean isShowDownloadDialog() {
		return showDownloadDialog;
	}
	public void setApkBakDownloadUrl(String apkBakDownloadUrl) {
		this.apkBakDownloadUrl = apkBakDownloadUrl;
	}
	public void setApkDownloadUrl(String apkDownloadUrl) {
		this.apkDownloadUrl = apkDownloadUrl;
	}

	public void setAppDescriptionContent(String appDescriptionContent) {
		this.appDescriptionContent = appDescriptionContent;
	}
	public void setAppLogoDownloadUrl(String appLogoDownloadUrl) {
		this.appLogoDownloadUrl = appLogoDownloadUrl;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPackagename(String packagename) {
		this.packagename = packagename;
	}

	public void setShowDownloadDialog(boolean showDownloadDialog) {
		this.showDownloadDialog = showDownloadDialog;
	}

	/**
	 * Replaces the R.string.samsung text with the device brand's mapped names and stores the
	 * result, so the plain getter returns it afterwards. The check lowercases the text, and
	 * replaceAll matches case-insensitively and reads the resource string as a regex. An unmapped or
	 * empty brand leaves the text unchanged.
	 */
	public String getAppDescriptionContent(Context context) {
		if(context != null && appDescriptionContent != null){
			if(appDescriptionContent.toLowerCase().contains(context.getResources().getString(R.string.samsung))){
				String currentBrand = DensityUtils.getBrand();
				String brands = BrandNameMap.getBrandNames().get(currentBrand);
				if(!TextUtils.isEmpty(brands)) {
					appDescriptionContent = appDescriptionContent.replaceAll("(?i)" + context.getResources().getString(R.string.samsung), brands);
				}
			}
		}
		return appDescriptionContent;
	}

	/**
	 * Same brand substitution as the description, applied to name. The contains check compares the
	 * lowercased name with the resource string as it stands, so it only matches when that resource
	 * text is lowercase. Because the field is overwritten, a repeat call replaces again only if
	 * the mapped names themselves contain the resource text.
	 */
	public String getName(Context context) {
		if(context != null && name != null){
			if(name.toLowerCase().contains(context.getResources().getString(R.string.samsung))){
				String currentBrand = DensityUtils.getBrand();
				String brands = BrandNameMap.getBrandNames().get(currentBrand);
				if(!TextUtils.isEmpty(brands)) {
					name = name.replaceAll("(?i)" + context.getResources().getString(R.string.samsung), brands);
				}
			}
		}
		return name;
	}
}
