/*
 * Implements the empty device data source contract and adds no behaviour.
 */
package com.sysania.data.datasource.local

class LocalDeviceDataSource: ILocalDeviceDataSource
