// Compiles src/main/res, together with the res/ of every AAR that aars.groovy unpacked, with
// Debian's aapt (v1) into target/resources.apk (the binary resources Robolectric loads), and writes
// the R classes under target/generated-sources/r: com.sysania.shotl.R as aapt writes it, and for
// each library package an R with only the names in that AAR's R.txt, values taken from the app's R
// (aapt's own --extra-packages would put every symbol into every library R).
// Ids stay final: @BindBitmap(R.drawable.x) needs constants.

def base = project.basedir
def out = new File(project.build.directory)
def aars = new File(out, 'aars')
def rDir = new File(out, 'generated-sources/r')
def symbols = new File(out, 'r-symbols')
def apk = new File(out, 'resources.apk')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def res = new File(base, 'src/main/res')
def assets = new File(base, 'src/main/assets')
def framework = '/usr/share/android-framework-res/framework-res.apk'

// The library dirs in dependency order, as aars.groovy laid them out.
def libs = project.artifacts.findAll { it.type == 'aar' }
        .collect { new File(aars, "${it.groupId}/${it.artifactId}") }
        .findAll { it.directory }

rDir.mkdirs()
symbols.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '--min-sdk-version', '21', '--target-sdk-version', '34',
           '-M', manifest.path, '-S', res.path]
libs.each { lib ->
    def libRes = new File(lib, 'res')
    if (libRes.directory && libRes.list().length > 0) cmd += ['-S', libRes.path]
}
if (assets.directory) cmd += ['-A', assets.path]
cmd += ['-I', framework, '-J', rDir.path, '-F', apk.path, '--output-text-symbols', symbols.path]

def proc = cmd.execute()
def err = new StringBuffer()
proc.waitForProcessOutput(err, err)
if (proc.exitValue() != 0) {
    throw new RuntimeException("aapt failed:\n${err}")
}

// "int[] styleable ActionBar { 0x7f01, ... }" or "int attr actionBarSize 0x7f010003", keyed by
// type and name.
def parse = { File f ->
    def entries = [:]
    f.eachLine { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        if (m) entries["${m[0][2]} ${m[0][3]}"] = [m[0][1], m[0][4]]
    }
    entries
}
def app = parse(new File(symbols, 'R.txt'))

libs.each { lib ->
    def txt = new File(lib, 'R.txt')
    if (!txt.file || txt.length() == 0) return
    def pkg = (new File(lib, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    if (pkg == 'com.sysania.shotl') return
    def byType = new TreeMap()
    parse(txt).keySet().each { key ->
        def value = app[key]
        if (value == null) return
        def (type, name) = key.split(' ')
        def decl = value[0] == 'int[]'
                ? "public static final int[] ${name} = ${value[1]};"
                : "public static final int ${name} = ${value[1]};"
        byType.computeIfAbsent(type) { [] } << decl
    }
    def src = new StringBuilder("/* Written by build/aapt.groovy: the names of this library's R.txt, with the app's values. */\n")
    src << "package ${pkg};\n\npublic final class R {\n"
    byType.each { type, decls ->
        src << "    public static final class ${type} {\n"
        decls.each { src << "        ${it}\n" }
        src << "    }\n"
    }
    src << "}\n"
    def file = new File(rDir, pkg.replace('.', '/') + '/R.java')
    file.parentFile.mkdirs()
    file.text = src.toString()
}
project.addCompileSourceRoot(rDir.path)

// Robolectric's build-system API (4.18.1 reads these three keys): the manifest, the apk above
// (resources and assets) and the R package.
def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${manifest.path}
android_resource_apk=${apk.path}
android_custom_package=com.sysania.shotl
"""
