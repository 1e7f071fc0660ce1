/*
 * Declares a contract for local device data that has no members, so implementations have nothing
 * to supply.
 */
package com.sysania.data.datasource.local

interface ILocalDeviceDataSource
