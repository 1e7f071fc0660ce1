/*
 * Acts as a hand-written service locator. Each provide method returns one shared instance held in
 * a companion-object field, creating it on the first call and returning the cached one afterwards.
 * Callers receive interface types for the API clients and repositories, so the concrete classes
 * are chosen only here. Instances stay cached until cleared, and only ShotlCalls has a removal
 * method. After that removal, the next provideShotlCalls builds a fresh instance.
 */
package com.sysania.data.injection

import android.os.Handler
import com.sysania.data.datamanager.api.gmaps.GMapsCalls
import com.sysania.data.datamanager.api.gmaps.IGMapsCalls
import com.sysania.data.datamanager.api.shotl.IShotlCalls
import com.sysania.data.datamanager.api.shotl.ShotlCalls
import com.sysania.data.repository.AreasRepository
import com.sysania.data.repository.DeviceRepository
import com.sysania.data.repository.IAreasRepository
import com.sysania.data.repository.IDeviceRepository
import com.sysania.data.repository.IRidesRepository
import com.sysania.data.repository.IServiceRepository
import com.sysania.data.repository.IUserRepository
import com.sysania.data.repository.RidesRepository
import com.sysania.data.repository.ServiceRepository
import com.sysania.data.repository.UserRepository
import com.google.android.gms.maps.model.Cap
import com.google.android.gms.maps.model.RoundCap
import com.google.gson.Gson

@Suppress("UNCHECKED_CAST")
class DependencyProviderData {

    companion object {

        private const val TAG = "DependencyProviderData"

        private var handler: Handler? = null
        private var gson: Gson? = null

        /**
         * Typed as Cap, but provideRoundCap is the only code that assigns it, and it always
         * assigns a RoundCap, so its cast holds.
         */
        private var roundCap: Cap? = null

        private var shotlCalls: IShotlCalls? = null
        private var gMapsCalls: IGMapsCalls? = null

        private var userRepository: IUserRepository? = null
        private var deviceRepository: IDeviceRepository? = null
        private var serviceRepository: IServiceRepository? = null
        private var ridesRepository: IRidesRepository? = null
        private var areasRepository: IAreasRepository? = null

        /**
         * For example, the first call stores a new ShotlCalls; a second call finds the field
         * non-null and returns that same object.
         */
        fun provideShotlCalls(): IShotlCalls {
            return if (shotlCalls != null) {
                shotlCalls as IShotlCalls
            } else {
                shotlCalls = ShotlCalls()
                shotlCalls as IShotlCalls
            }
        }

        fun provideGMapsCalls(): IGMapsCalls {
            return if (gMapsCalls != null) {
                gMapsCalls as IGMapsCalls
            } else {
                gMapsCalls = GMapsCalls()
                gMapsCalls as IGMapsCalls
            }
        }

        /**
         * Clears the cache so the next provideShotlCalls builds a new client; code already holding
         * the old instance keeps using it. Calling this when nothing is cached changes nothing.
         */
        fun removeDependencyShotlCalls() {
            if (shotlCalls != null) {
                shotlCalls = null
            }
        }

        fun provideGson(): Gson {
            return if (gson != null) {
                gson as Gson
            } else {
                gson = Gson()
                gson as Gson
            }
        }

        /**
         * Returns a Cap, but the cached value is cast to RoundCap because that is the only type
         * ever stored in roundCap.
         */
        fun provideRoundCap(): Cap {
            return if (roundCap != null) {
                roundCap as RoundCap
            } else {
                roundCap = RoundCap()
                roundCap as RoundCap
            }
        }

        /**
         * The no-argument Handler constructor binds to the looper of the calling thread. The
         * thread of the first call therefore fixes where posted work runs for every later caller,
         * and a thread without a looper makes that first call throw.
         */
        fun provideHandler(): Handler {
            return if (handler != null) {
                handler as Handler
            } else {
                handler = Handler()
                handler as Handler
            }
        }

        /**
         * Repositories are built with no arguments. AreasRepository, for one, creates its cloud
         * data source in its own initializer, so caching the repository here also shares that data
         * source.
         */
        fun provideUserRepository(): IUserRepository {
            return if (userRepository != null) {
                userRepository as IUserRepository
            } else {
                userRepository = UserRepository()
                userRepository as IUserRepository
            }
        }

        fun provideDeviceRepository(): IDeviceRepository {
            return if (deviceRepository != null) {
                deviceRepository as IDeviceRepository
            } else {
                deviceRepository = DeviceRepository()
                deviceRepository as IDeviceRepository
            }
        }

        fun provideServiceRepository(): IServiceRepository {
            return if (serviceRepository != null) {
                serviceRepository as IServiceRepository
            } else {
                serviceRepository = ServiceRepository()
                serviceRepository as IServiceRepository
            }
        }

        fun provideRidesRepository(): IRidesRepository {
            return if (ridesRepository != null) {
                ridesRepository as IRidesRepository
            } else {
                ridesRepository = RidesRepository()
                ridesRepository as IRidesRepository
            }
        }

        fun provideAreasRepository(): IAreasRepository {
            return if (areasRepository != null) {
                areasRepository as IAreasRepository
            } else {
                areasRepository = AreasRepository()
                areasRepository as IAreasRepository
            }
        }

    }

}
