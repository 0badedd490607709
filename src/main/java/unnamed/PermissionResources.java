/*
 * Builds two static lookup tables once, when the class is initialized. The first maps a permission
 * name or permission-group name to the string resource id of its label. The second maps that label
 * id to the id of its description. A caller resolves the label first, then uses the label id as
 * the key for the description. Several entries depend on the API level read during class
 * initialization.
 */
package unnamed;

import android.os.Build;

import com.njxh.gjdt.R;

import java.util.HashMap;

/**
 * Has no instance members; the tables are reached through the class itself.
 */
public abstract class PermissionResources {
    /**
     * Keys are permission strings such as android.permission.CAMERA or group names such as
     * storage_group; values are Integer string resource ids used as labels.
     */
    public static final HashMap permissionLabelIds;
    /**
     * Keyed by label resource id, not by permission name, so two permissions that share a label id
     * also share one description entry, and the later put wins.
     */
    public static final HashMap permissionDescriptionIds;

    static {
        // Label ids are read into locals up front; most are reused below both as the label value
        // and as the description key, so the two maps agree on the same id.
        Integer alarmsReminders = R.string.common_permission_alarms_reminders;
        Integer usageAccess = R.string.common_permission_apps_with_usage_access;
        Integer notificationAccess = R.string.common_permission_allow_notifications_access;
        Integer postNotifications = R.string.common_permission_post_notifications;
        Integer allowNotifications = R.string.common_permission_allow_notifications;
        Integer modifySettings = R.string.common_permission_modify_system_settings;
        Integer overlay = R.string.common_permission_display_over_other_apps;
        Integer installApps = R.string.common_permission_install_unknown_apps;
        Integer allFileAccess = R.string.common_permission_all_file_access;
        Integer installedApps = R.string.common_permission_get_installed_apps;
        Integer sms = R.string.common_permission_sms;
        Integer mediaLocation = R.string.common_permission_access_media_location_information;
        Integer calendar = R.string.common_permission_calendar;
        Integer contacts = R.string.common_permission_contacts;
        Integer phoneDescription = R.string.common_permission_phone_description;
        Integer callLogs = R.string.common_permission_call_logs;
        Integer healthDataPast = R.string.common_permission_health_data_past;
        Integer locationBackground = R.string.common_permission_location_background;
        Integer nearbyDevicesDescription = R.string.common_permission_nearby_devices_description;
        Integer phone = R.string.common_permission_phone;
        // The sensor label ids are primitive ints because they are reassigned below on older API
        // levels; they start as the health data ids used from API 36 on.
        int sensorsBackground = R.string.common_permission_health_data_background;
        Integer healthDataBackground = R.string.common_permission_health_data_background;
        int sensors = R.string.common_permission_health_data;
        Integer healthData = R.string.common_permission_health_data;
        Integer locationDescription = R.string.common_permission_location_description;
        Integer location = R.string.common_permission_location;
        // The maps are filled in the order below, and that order matters wherever two permissions
        // share a label id.
        permissionLabelIds = new HashMap();
        permissionDescriptionIds = new HashMap();
        Integer storage = R.string.common_permission_storage;
        // Each entry follows the same two steps: map the permission or group name to its label id,
        // then map that label id to its description id.
        permissionLabelIds.put("storage_group", storage);
        permissionDescriptionIds.put(storage, R.string.common_permission_storage_description);
        Integer imageAndVideo = R.string.common_permission_image_and_video;
        permissionLabelIds.put("image_and_video_media_group", imageAndVideo);
        permissionDescriptionIds.put(imageAndVideo, R.string.common_permission_image_and_video_description);
        Integer musicAndAudio = R.string.common_permission_music_and_audio;
        // Some keys are full permission strings rather than group names; both kinds share one map,
        // so lookups must use the exact key written here.
        permissionLabelIds.put("android.permission.READ_MEDIA_AUDIO", musicAndAudio);
        permissionDescriptionIds.put(musicAndAudio, R.string.common_permission_music_and_audio_description);
        Integer camera = R.string.common_permission_camera;
        permissionLabelIds.put("android.permission.CAMERA", camera);
        permissionDescriptionIds.put(camera, R.string.common_permission_camera_description);
        Integer microphone = R.string.common_permission_microphone;
        permissionLabelIds.put("android.permission.RECORD_AUDIO", microphone);
        permissionDescriptionIds.put(microphone, R.string.common_permission_microphone_description);
        Integer nearbyDevices = R.string.common_permission_nearby_devices;
        permissionLabelIds.put("nearby_devices_group", nearbyDevices);
        // Both branches store the same description id, because nearbyDevicesDescription was read
        // from that same resource at the top, so the result does not vary with the API level.
        if (Build.VERSION.SDK_INT >= 33) {
            permissionDescriptionIds.put(nearbyDevices, R.string.common_permission_nearby_devices_description);
        } else {
            permissionDescriptionIds.put(nearbyDevices, nearbyDevicesDescription);
        }
        permissionLabelIds.put("location_group", location);
        // The condition holds from API 31 upward, and both branches store the same location
        // description id read at the top.
        if (Build.VERSION.SDK_INT >= 33 || Build.VERSION.SDK_INT >= 31) {
            permissionDescriptionIds.put(location, R.string.common_permission_location_description);
        } else {
            permissionDescriptionIds.put(location, locationDescription);
        }
        permissionLabelIds.put("android.permission.ACCESS_BACKGROUND_LOCATION", locationBackground);
        permissionDescriptionIds.put(locationBackground, R.string.common_permission_location_background_description);
        // Before API 36 the sensor permissions use the body sensor labels instead of the health data ones
        if (Build.VERSION.SDK_INT < 36) {
            sensors = R.string.common_permission_body_sensors;
        }
        // Worked case: on API 36 or later, sensors equals the health data label id, so this entry
        // shares a key with health_group and the health_group put below replaces its description.
        // Below API 36 the body sensors id is a separate key and keeps its own description.
        permissionLabelIds.put("sensors_group", sensors);
        permissionDescriptionIds.put(sensors, R.string.common_permission_body_sensors_description);
        if (Build.VERSION.SDK_INT < 36) {
            sensorsBackground = R.string.common_permission_body_sensors_background;
        }
        // Same pattern for the background sensor permission: from API 36 its key matches the
        // health data background entry, whose later put replaces this description.
        permissionLabelIds.put("android.permission.BODY_SENSORS_BACKGROUND", sensorsBackground);
        permissionDescriptionIds.put(sensorsBackground, R.string.common_permission_body_sensors_background_description);
        permissionLabelIds.put("health_group", healthData);
        permissionDescriptionIds.put(healthData, R.string.common_permission_health_data_description);
        permissionLabelIds.put("android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND", healthDataBackground);
        permissionDescriptionIds.put(healthDataBackground, R.string.common_permission_health_data_background_description);
        permissionLabelIds.put("android.permission.health.READ_HEALTH_DATA_HISTORY", healthDataPast);
        permissionDescriptionIds.put(healthDataPast, R.string.common_permission_health_data_past_description);
        permissionLabelIds.put("call_log_group", callLogs);
        permissionDescriptionIds.put(callLogs, R.string.common_permission_call_logs_description);
        permissionLabelIds.put("phone_group", phone);
        // Both branches store the phone description id read at the top, so devices below API 28
        // get the same value as newer ones.
        if (Build.VERSION.SDK_INT >= 28) {
            permissionDescriptionIds.put(phone, R.string.common_permission_phone_description);
        } else {
            permissionDescriptionIds.put(phone, phoneDescription);
        }
        permissionLabelIds.put("contacts_group", contacts);
        permissionDescriptionIds.put(contacts, R.string.common_permission_contacts_description);
        permissionLabelIds.put("calendar_group", calendar);
        permissionDescriptionIds.put(calendar, R.string.common_permission_calendar_description);
        // The label is chosen once by API level: API 30 and above use the api30 string, API 29 and
        // below the api29 string. The chosen id serves both as map value and as description key,
        // so the description is found under whichever label was picked.
        int activityRecognition = Build.VERSION.SDK_INT >= 30 ? R.string.common_permission_activity_recognition_api30 : R.string.common_permission_activity_recognition_api29;
        permissionLabelIds.put("android.permission.ACTIVITY_RECOGNITION", activityRecognition);
        permissionDescriptionIds.put(activityRecognition, R.string.common_permission_activity_recognition_description);
        permissionLabelIds.put("android.permission.ACCESS_MEDIA_LOCATION", mediaLocation);
        permissionDescriptionIds.put(mediaLocation, R.string.common_permission_access_media_location_information_description);
        permissionLabelIds.put("sms_group", sms);
        permissionDescriptionIds.put(sms, R.string.common_permission_sms_description);
        permissionLabelIds.put("com.android.permission.GET_INSTALLED_APPS", installedApps);
        permissionDescriptionIds.put(installedApps, R.string.common_permission_get_installed_apps_description);
        permissionLabelIds.put("android.permission.MANAGE_EXTERNAL_STORAGE", allFileAccess);
        permissionDescriptionIds.put(allFileAccess, R.string.common_permission_all_file_access_description);
        permissionLabelIds.put("android.permission.REQUEST_INSTALL_PACKAGES", installApps);
        permissionDescriptionIds.put(installApps, R.string.common_permission_install_unknown_apps_description);
        permissionLabelIds.put("android.permission.SYSTEM_ALERT_WINDOW", overlay);
        permissionDescriptionIds.put(overlay, R.string.common_permission_display_over_other_apps_description);
        permissionLabelIds.put("android.permission.WRITE_SETTINGS", modifySettings);
        permissionDescriptionIds.put(modifySettings, R.string.common_permission_modify_system_settings_description);
        permissionLabelIds.put("android.permission.NOTIFICATION_SERVICE", allowNotifications);
        permissionDescriptionIds.put(allowNotifications, R.string.common_permission_allow_notifications_description);
        permissionLabelIds.put("android.permission.POST_NOTIFICATIONS", postNotifications);
        permissionDescriptionIds.put(postNotifications, R.string.common_permission_post_notifications_description);
        permissionLabelIds.put("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE", notificationAccess);
        permissionDescriptionIds.put(notificationAccess, R.string.common_permission_allow_notifications_access_description);
        permissionLabelIds.put("android.permission.PACKAGE_USAGE_STATS", usageAccess);
        permissionDescriptionIds.put(usageAccess, R.string.common_permission_apps_with_usage_access_description);
        permissionLabelIds.put("android.permission.SCHEDULE_EXACT_ALARM", alarmsReminders);
        permissionDescriptionIds.put(alarmsReminders, R.string.common_permission_alarms_reminders_description);
        // From here the label ids are passed directly, without a local. Both puts of a pair must
        // use the same resource id, or the description lookup by label id would find nothing.
        permissionLabelIds.put("android.permission.ACCESS_NOTIFICATION_POLICY", R.string.common_permission_do_not_disturb_access);
        permissionDescriptionIds.put(R.string.common_permission_do_not_disturb_access, R.string.common_permission_do_not_disturb_access_description);
        permissionLabelIds.put("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", R.string.common_permission_ignore_battery_optimize);
        permissionDescriptionIds.put(R.string.common_permission_ignore_battery_optimize, R.string.common_permission_ignore_battery_optimize_description);
        permissionLabelIds.put("android.permission.BIND_VPN_SERVICE", R.string.common_permission_vpn);
        permissionDescriptionIds.put(R.string.common_permission_vpn, R.string.common_permission_vpn_description);
        permissionLabelIds.put("android.permission.PICTURE_IN_PICTURE", R.string.common_permission_picture_in_picture);
        permissionDescriptionIds.put(R.string.common_permission_picture_in_picture, R.string.common_permission_picture_in_picture_description);
        permissionLabelIds.put("android.permission.USE_FULL_SCREEN_INTENT", R.string.common_permission_full_screen_notifications);
        permissionDescriptionIds.put(R.string.common_permission_full_screen_notifications, R.string.common_permission_full_screen_notifications_description);
        permissionLabelIds.put("android.permission.BIND_DEVICE_ADMIN", R.string.common_permission_device_admin);
        permissionDescriptionIds.put(R.string.common_permission_device_admin, R.string.common_permission_device_admin_description);
        permissionLabelIds.put("android.permission.BIND_ACCESSIBILITY_SERVICE", R.string.common_permission_accessibility_service);
        permissionDescriptionIds.put(R.string.common_permission_accessibility_service, R.string.common_permission_accessibility_service_description);
        permissionLabelIds.put("android.permission.MANAGE_MEDIA", R.string.common_permission_manage_media);
        permissionDescriptionIds.put(R.string.common_permission_manage_media, R.string.common_permission_manage_media_description);
    }
}
